/*
 * Draws loading.png spinning in the bottom-right corner while a loading-type screen is open. The
 * PNG is read from the mod jar once, at the end of a client tick, and turned into a registered
 * dynamic texture that the static fields keep for every later frame. Each render pass checks that
 * this load succeeded and that the current screen counts as a loading screen. It then sizes the
 * image from the smaller screen side and rotates it by wall-clock time.
 */
package com.example.examplemod;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import com.mojang.math.Axis;

import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.GenericWaitingScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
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
 * Versión Forge de la imagen de carga personalizada.
 * Dibuja loading.png girando en la esquina inferior derecha de las pantallas de carga.
 */
@Mod.EventBusSubscriber(modid = "adrity", value = Dist.CLIENT)
public class LoadingImageOverlay {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final ResourceLocation TEXTURE_PATH =
            new ResourceLocation("adrity", "textures/gui/loading.png");

    private static DynamicTexture texture;
    private static ResourceLocation textureId;
    private static int texWidth;
    private static int texHeight;
    /**
     * Set once the single load attempt ends, whether the PNG was missing, failed or loaded, so it
     * does not mean success and render also checks textureId.
     */
    private static boolean loaded;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // loadTexture sets loaded on every path, the catch included, so the jar is read at most
        // once even when loading fails.
        if (!loaded && texture == null) {
            loadTexture();
        }
    }

    private static void loadTexture() {
        try (InputStream in = LoadingImageOverlay.class.getResourceAsStream(
                "/assets/adrity/textures/gui/loading.png")) {
            if (in == null) {
                LOGGER.warn("[LoadingImage] loading.png no esta en los recursos del mod.");
                loaded = true;
                return;
            }
            NativeImage img = NativeImage.m_85058_(in);
            texWidth = img.m_84982_();
            texHeight = img.m_85084_();

            texture = new DynamicTexture(texWidth, texHeight, true);
            texture.m_117991_().m_85054_(img);
            img.close();
            texture.m_117985_();
            // textureId is assigned last, so if any earlier step throws it stays null and render
            // draws nothing, even though texture may already be set.
            textureId = Minecraft.m_91087_().m_91097_().m_118490_("adrity_loading_image", texture);
            loaded = true;
            LOGGER.info("[LoadingImage] loading.png cargado ({}x{}, con transparencia).", texWidth, texHeight);
        } catch (Throwable t) {
            LOGGER.warn("[LoadingImage] Error cargando loading.png: {}", t.toString());
            loaded = true;
        }
    }

    /** Pase sobre el HUD cuando no hay pantalla abierta; render() solo dibuja en pantallas de carga. */
    @SubscribeEvent
    public static void onGuiPost(RenderGuiEvent.Post event) {
        if (Minecraft.m_91087_().f_91080_ != null) return;
        render(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
    }

    /** Pase principal: dibuja al final de cada pantalla. */
    @SubscribeEvent
    public static void onScreenPost(ScreenEvent.Render.Post event) {
        render(event.getGuiGraphics(), event.getScreen().f_96543_, event.getScreen().f_96544_);
    }

    /** Solo dibuja el loading.png en las pantallas de CARGA. */
    private static boolean isLoadingScreen(Screen screen) {
        if (screen == null) return false; // sin pantalla abierta
        if (screen instanceof ReceivingLevelScreen) return true;
        if (screen instanceof ProgressScreen) return true;
        if (screen instanceof LevelLoadingScreen) return true;
        if (screen instanceof GenericDirtMessageScreen) return true;
        if (screen instanceof ConnectScreen) return true;
        if (screen instanceof GenericWaitingScreen) return true;
        // Coincidencia laxa por nombre de clase, para otras pantallas de carga.
        String name = screen.getClass().getName();
        // getName gives the fully qualified name, so a match anywhere in the package path also
        // counts; contains is case-sensitive, so FooLoadingScreen matches but FooloadingScreen
        // does not.
        return name.contains("Loading") || name.contains("Progress")
                || name.contains("Receiving") || name.contains("Connect")
                || name.contains("Waiting") || name.contains("Download");
    }

    private static void render(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        if (!loaded || textureId == null || texWidth <= 0 || texHeight <= 0) return;
        // The screen is read from the client rather than the event, so the check applies to
        // whatever screen is open now.
        if (!isLoadingScreen(Minecraft.m_91087_().f_91080_)) return;

        // Tamaño: ~35% del lado menor de la pantalla.
        double scale = (Math.min(screenWidth, screenHeight) * 0.35) / texHeight;
        int w = Math.max(1, (int) Math.ceil(texWidth * scale));
        int h = Math.max(1, (int) Math.ceil(texHeight * scale));

        // Esquina inferior derecha, con 6 px de margen.
        // El cuadro rotado más grande es el circunscrito: diagonal/2 de radio.
        double radius = Math.sqrt((double) w * w + (double) h * h) / 2.0;
        // Giro continuo (un giro cada 2.5 s).
        double degrees = (System.currentTimeMillis() % 2500L) / 2500.0 * 360.0;
        // The centre is pulled in by the circumscribed radius plus the margin so every angle stays
        // on screen; in the example radius = sqrt(84²+84²)/2 ≈ 59.4, so cx ≈ 361.6 and cy ≈ 174.6,
        // and 625 ms into the cycle gives 90 degrees.
        float cx = (float) (screenWidth - radius - 6);
        float cy = (float) (screenHeight - radius - 6);

        RenderSystem.enableBlend();
        try {
            // Pivoteamos al centro, rotamos en Z y dibujamos el cuadro centrado.
            PoseStack pose = guiGraphics.m_280168_();
            pose.m_85836_();
            pose.m_252880_(cx, cy, 0);
            pose.m_252781_(Axis.f_252403_.m_252977_((float) degrees));
            pose.m_252880_(-w / 2f, -h / 2f, 0);
            guiGraphics.m_280411_(textureId, 0, 0, w, h, 0f, 0f, texWidth, texHeight, texWidth, texHeight);
            pose.m_85849_();
        } finally {
            // Blend is switched off in finally so a throwing blit does not leave it on.
            RenderSystem.disableBlend();
        }
    }
}
