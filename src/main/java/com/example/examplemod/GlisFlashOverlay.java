package com.example.examplemod;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Muestra la imagen de aviso (glis.png, recurso del mod) centrada y ocupando
 * el 90% de la pantalla durante un tick.
 *
 * - Se activa con flash(), que llama PlayGlisFlashPacket en el cliente.
 * - Dibuja tanto sobre el HUD (RenderGuiEvent, sin pantalla abierta) como al
 *   final de cada pantalla (ScreenEvent.Render.Post).
 * - La imagen se lee de los recursos del propio jar.
 */
@Mod.EventBusSubscriber(modid = "adrity", value = Dist.CLIENT)
public class GlisFlashOverlay {
    private static final Logger LOGGER = LogUtils.getLogger();
    /** Ruta al PNG del aviso. */
    private static final ResourceLocation TEXTURE_PATH =
            new ResourceLocation("adrity", "textures/gui/glis.png");
    /** Ticks que dura el aviso. */
    private static final int DURATION_TICKS = 1;

    /**
     * render reads only active. timer counts the END-phase client ticks left before active clears.
     */
    private static boolean active = false;
    private static int timer = 0;

    private static DynamicTexture texture;
    private static ResourceLocation textureId;
    private static int texWidth;
    private static int texHeight;

    /** Lo llama el PlayGlisFlashPacket en el cliente al llegar el trigger. */
    public static void flash() {
        // A failed load leaves texture null, so every later flash tries the load again.
        if (texture == null && !loadTexture()) {
            LOGGER.warn("[GlisFlash] No se pudo cargar glis.png; no se mostrara el aviso.");
            return;
        }
        active = true;
        // A new flash while one is showing restarts the count rather than adding to it.
        timer = DURATION_TICKS;
    }

    /** El aviso está en pantalla ahora mismo. */
    public static boolean isActive() {
        return active;
    }

    /** Carga lazy desde el jar; devuelve si se pudo cargar. */
    private static boolean loadTexture() {
        try (InputStream in = GlisFlashOverlay.class.getResourceAsStream(
                "/assets/adrity/textures/gui/glis.png")) {
            if (in == null) {
                LOGGER.warn("[GlisFlash] glis.png no esta en los recursos del mod.");
                return false;
            }
            NativeImage img = NativeImage.m_85058_(in);
            texWidth = img.m_84982_();
            texHeight = img.m_85084_();

            // Vuelve transparente el fondo claro ANTES de subir la textura.
            eraseLightBackground(img);

            texture = new DynamicTexture(texWidth, texHeight, true);
            texture.m_117991_().m_85054_(img);
            img.close();
            texture.m_117985_(); // bindea + sube a la GPU
            textureId = Minecraft.m_91087_().m_91097_().m_118490_("adrity_glis_flash", texture);

            LOGGER.info("[GlisFlash] glis.png cargado ({}x{}, con transparencia).", texWidth, texHeight);
            return true;
        } catch (Throwable t) {
            LOGGER.warn("[GlisFlash] Error cargando glis.png: {}", t.toString());
            return false;
        }
    }

    /**
     * Pasa por la imagen y deja con alfa 0 los píxeles CLAROS (los tres canales
     * de color en 200 o más), sin tocar su color. El resto queda intacto.
     */
    private static void eraseLightBackground(NativeImage img) {
        int w = img.m_84982_(), h = img.m_85084_();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgba = img.m_84985_(x, y);
                int r = (rgba >> 16) & 0xFF, g = (rgba >> 8) & 0xFF, b = rgba & 0xFF;
                // The test needs all three low bytes at 200 or more, so it does not depend on
                // which channel each byte holds.
                if (r >= 200 && g >= 200 && b >= 200) {
                    // Masking with 0xFFFFFF clears the top byte, which this code treats as alpha,
                    // and keeps the other three.
                    img.m_84988_(x, y, rgba & 0xFFFFFF); // alfa a 0
                }
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so each client tick decrements once. With DURATION_TICKS = 1
        // the warning clears at the end of the first tick after flash().
        if (event.phase != TickEvent.Phase.END) return;
        if (active) {
            timer--;
            if (timer <= 0) active = false;
        }
    }

    /** Pase sobre el HUD cuando no hay pantalla abierta. */
    @SubscribeEvent
    public static void onGuiPost(RenderGuiEvent.Post event) {
        // Con una pantalla abierta ya dibuja onScreenPost; así no se pinta dos veces.
        if (Minecraft.m_91087_().f_91080_ != null) return;
        render(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
    }

    /** Pase principal: dibuja el aviso al final de cada pantalla. */
    @SubscribeEvent
    public static void onScreenPost(ScreenEvent.Render.Post event) {
        // This runs for every screen, so the warning also covers open menus.
        render(event.getGuiGraphics(), event.getScreen().f_96543_, event.getScreen().f_96544_);
    }

    private static void render(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        if (!active || textureId == null || texWidth <= 0 || texHeight <= 0) return;

        // Centrada con leve margen (90%), conservando la proporción de la imagen.
        double margin = 0.9;
        // Whichever side reaches 90% first sets the scale. Example: a 200x100 PNG on a 480x270 GUI
        // gives min(2.16, 2.43) = 2.16, so it is drawn 432x216 at (24, 27).
        double scale = Math.min(screenWidth * margin / texWidth, screenHeight * margin / texHeight);
        int w = (int) Math.round(texWidth * scale);
        int h = (int) Math.round(texHeight * scale);
        int x = (screenWidth - w) / 2;
        int y = (screenHeight - h) / 2;

        // Blending lets the alpha-0 pixels left by eraseLightBackground show through. The finally
        // turns it off even if the blit throws.
        RenderSystem.enableBlend();

        try {
            // Se pasa el tamaño real del PNG como región y como tamaño de la
            // textura (u/v en 0) -> el blit toma la imagen entera y la escala a w x h.
            guiGraphics.m_280411_(textureId, x, y, w, h, 0f, 0f, texWidth, texHeight, texWidth, texHeight);
        } finally {
            RenderSystem.disableBlend();
        }
    }
}
