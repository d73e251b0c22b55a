package com.example.examplemod;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.logging.LogUtils;

import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;

/**
 * Versión FORGE. Dibuja loading.png leyéndolo del JAR del mod y gira la foto.
 * La llama el coremod.
 * Todo va en un try/catch que no propaga: un fallo no puede tumbar el render del juego.
 */
public class ForgeLoadingImageHelper {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static DynamicTexture texture;
    private static ResourceLocation textureId;
    private static int texWidth;
    private static int texHeight;
    private static boolean tried;
    private static boolean renderLogged;

    /**
     * La llama el coremod. El parámetro no se usa: se dibuja directo con la
     * matriz de proyección activa.
     */
    public static void render(GuiGraphics graphics) {
        renderWithProjection();
    }

    private static void renderWithProjection() {
        try {
            // Only the first call is logged, so this info line appears once per session rather
            // than every frame.
            if (!renderLogged) {
                renderLogged = true;
                LOGGER.info("[ForgeLoadingImage] render() invocado por el coremod.");
            }
            // Loading happens inside the first render call. After one attempt, whether it worked
            // or not, this check never calls it again.
            if (!tried && textureId == null) loadTexture();
            // Drawing is skipped without a log while there is no texture or it has no size.
            if (textureId == null || texWidth <= 0 || texHeight <= 0) return;

            // Tamaño del lienzo 2D, sacado de la matriz de proyección actual:
            // no se usan píxeles ni la resolución de la ventana.
            Matrix4f proj = RenderSystem.getProjectionMatrix();
            if (proj == null) return;
            // For an orthographic projection over a 480x270 canvas, m00 is 2/480, so spaceW comes
            // out as 480.
            float m00 = proj.m00();
            float m11 = proj.m11();
            if (m00 == 0f || m11 == 0f) return;
            // Ancho y alto del lienzo: la proyección lleva cada lado a 2 unidades (-1..1).
            float spaceW = 2f / m00;
            float spaceH = 2f / Math.abs(m11);
            if (spaceW <= 0 || spaceH <= 0) return; // matriz rara -> abortar, no romper
            // ¿y crece hacia arriba? lo leemos del signo de m11.
            boolean yUp = m11 > 0f;

            // 35% del lado menor del lienzo.
            double scale = (Math.min(spaceW, spaceH) * 0.35) / texHeight;
            // ceil rounds up and max keeps each side at least 1. Example: a 64x64 PNG on a 480x270
            // canvas gets scale 94.5/64, so w = h = 95.
            int w = Math.max(1, (int) Math.ceil(texWidth * scale));
            int h = Math.max(1, (int) Math.ceil(texHeight * scale));

            // Radio del círculo circunscrito del cuadro, para que al girar no se
            // salga del lienzo.
            double radius = Math.sqrt((double) w * w + (double) h * h) / 2.0;

            // Giro continuo: una vuelta cada 2,5 s.
            double degrees = (System.currentTimeMillis() % 2500L) / 2500.0 * 360.0;

            // Esquina inferior derecha, con un margen de 6 unidades.
            float cx = spaceW - (float) radius - 6f;
            // When y grows upward the bottom edge is near 0, otherwise near spaceH. For w = h = 95
            // the radius is about 67.2, so cx is about 406.8 on a 480-wide canvas.
            float cy = yUp ? ((float) radius + 6f) : (spaceH - (float) radius - 6f);

            // Source-alpha blending keeps the PNG's transparent pixels see-through. The finally
            // below turns it off again even if drawing throws.
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            try {
                RenderSystem.setShaderTexture(0, textureId);
                RenderSystem.setShader(GameRenderer::m_172820_);

                // Coseno/seno del ángulo, para rotar cada esquina del cuadro.
                float rad = (float) Math.toRadians(degrees);
                // Example: 1250 ms into a cycle gives 180 degrees, so cos = -1 and sin = 0, and
                // each corner lands on the opposite side.
                float cos = (float) Math.cos(rad);
                float sin = (float) Math.sin(rad);
                float hw = w / 2f; // mitad del cuadro, en unidades de proyección
                float hh = h / 2f;

                BufferBuilder bb = Tesselator.m_85913_().m_85915_();
                bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
                // Esquinas del cuadrado YA rotado, en el espacio de proyección.
                // Con yUp=true la esquina con dy=+hh queda arriba; con yUp=false
                // se invierte el signo de y.
                if (yUp) {
                    // Both branches emit the same on-screen order (top-left, top-right,
                    // bottom-right, bottom-left) with v = 0 on the top edge, so the image is never
                    // mirrored. The same angle turns the opposite way on screen when yUp is false.
                    corner(bb, cx, cy, -hw, hh, cos, sin, 0f, 0f);      // sup-izquierda
                    corner(bb, cx, cy, hw, hh, cos, sin, 1f, 0f);       // sup-derecha
                    corner(bb, cx, cy, hw, -hh, cos, sin, 1f, 1f);      // inf-derecha
                    corner(bb, cx, cy, -hw, -hh, cos, sin, 0f, 1f);     // inf-izquierda
                } else {
                    corner(bb, cx, cy, -hw, -hh, cos, sin, 0f, 0f);
                    corner(bb, cx, cy, hw, -hh, cos, sin, 1f, 0f);
                    corner(bb, cx, cy, hw, hh, cos, sin, 1f, 1f);
                    corner(bb, cx, cy, -hw, hh, cos, sin, 0f, 1f);
                }
                BufferUploader.m_231202_(bb.m_231175_());
            } finally {
                RenderSystem.disableBlend();
            }
        } catch (Throwable t) {
            // Avisamos cada vez que falle para poder diagnosticarlo.
            LOGGER.warn("[ForgeLoadingImage] Error dibujando loading.png: {}", t.toString());
        }
    }

    /** Emite una esquina del cuadro girado: rota el punto (dx,dy) y lo suma al centro. */
    private static void corner(BufferBuilder bb, float cx, float cy, float dx, float dy,
                               float cos, float sin, float u, float v) {
        float rx = dx * cos - dy * sin; // rotación 2D clásica
        float ry = dx * sin + dy * cos;
        bb.m_5483_(cx + rx, cy + ry, 0.0D).m_7421_(u, v)
                .m_85950_(1F, 1F, 1F, 1F).m_5752_(); // r,g,b,a blancos + siguiente vértice
    }

    private static void loadTexture() {
        // Set first so a failed read is not retried on later frames.
        tried = true;
        try (InputStream in = ForgeLoadingImageHelper.class
                .getResourceAsStream("/assets/adrity/textures/gui/loading.png")) {
            if (in == null) {
                LOGGER.warn("[ForgeLoadingImage] loading.png no esta en los recursos del mod.");
                return;
            }
            NativeImage img = NativeImage.m_85058_(in);
            texWidth = img.m_84982_();
            texHeight = img.m_85084_();

            texture = new DynamicTexture(texWidth, texHeight, true);
            texture.m_117991_().m_85054_(img);
            img.close();
            texture.m_117985_(); // bindea + sube a la GPU
            textureId = Minecraft.m_91087_().m_91097_().m_118490_("adrity_loading_image_forge", texture);

            LOGGER.info("[ForgeLoadingImage] loading.png cargado ({}x{}, con transparencia).",
                    texWidth, texHeight);
        } catch (Throwable t) {
            LOGGER.warn("[ForgeLoadingImage] Error cargando loading.png: {}", t.toString());
        }
    }
}
