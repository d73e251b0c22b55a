/*
 * Loads the mod once and renders frames on the shared Minecraft instance, checking what lands in
 * RenderSystem.DRAWS. Each check sets the open screen, takes one frame and keeps only the draws of
 * one dynamic texture name. The loading image is checked for which screens show it and where its
 * turned square sits. The glis flash is checked for when it shows, how long it lasts and the alpha
 * of its pixels.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.systems.RenderSystem.Draw;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** El mod tal como lo carga Forge, en una ventana de 854x480. */
class AdrityTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * RADIUS is half the diagonal, how far any corner reaches from the centre at any angle; with
     * SIDE 168 it is about 118.79, so the expected x is 854 - 118.79 - 6 ≈ 729.21.
     */
    private static final double SIDE = 0.35 * 480, RADIUS = SIDE * Math.sqrt(2) / 2;

    static class DownloadScreen extends Screen {}

    @BeforeAll
    static void start() throws Exception {
        // Loading happens only once per JVM; the tick runs the tick listeners once before any
        // frame.
        ModLoader.load();
        MC.tick();
    }

    /** Lo que dibuja un cuadro con esa pantalla y la textura dinámica de ese nombre. */
    private static List<Draw> frame(Screen screen, String texture) {
        MC.f_91080_ = screen;
        // Only digits may follow the name, so adrity_loading_image does not also match
        // adrity_loading_image_forge_1.
        return MC.frame().stream().filter(d -> d.texture().toString().matches("minecraft:dynamic/" + texture + "_\\d+")).toList();
    }

    /** Un solo cuadro girado, con ese lado y ese centro. */
    private static void assertTurned(List<Draw> draws, double x, double y) {
        assertEquals(1, draws.size());
        // Corners 0 and 1 are adjacent and corners 0 and 2 are opposite, so the side and centre
        // checks hold at any rotation.
        var c = draws.get(0).corners();
        assertEquals(4, c.size());
        assertEquals(SIDE, c.get(0).distance(c.get(1)), 0.01);
        assertEquals(x, (c.get(0).x + c.get(2).x) / 2, 0.01);
        assertEquals(y, (c.get(0).y + c.get(2).y) / 2, 0.01);
    }

    private static void sendGlisFlash() {
        ExampleMod.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayGlisFlashPacket());
    }

    @Test
    void loadingImageTurnsOnLoadingScreensOnly() {
        assertTurned(frame(new ReceivingLevelScreen(), "adrity_loading_image"), 854 - RADIUS - 6, 480 - RADIUS - 6);
        assertEquals(1, frame(new DownloadScreen(), "adrity_loading_image").size());
        assertTrue(frame(new Screen() {}, "adrity_loading_image").isEmpty());
        assertTrue(frame(null, "adrity_loading_image").isEmpty());
    }

    @Test
    void coremodTurnsLoadingImageOnForgeLoadingOverlay() throws Exception {
        MC.openForgeLoadingOverlay();
        List<Draw> draws = frame(null, "adrity_loading_image_forge");
        // Cleared before asserting, so a failing check does not leave later frames drawing the
        // overlay.
        MC.overlay = null;
        // The overlay's projection has y growing upward, so y ≈ 124.79 is near the window's
        // bottom.
        assertTurned(draws, 854 - RADIUS - 6, RADIUS + 6);
        // Con la proyección de la GUI, y hacia abajo, también abajo a la derecha.
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0, 854, 480, 0, 1000, 3000));
        // render is called outside frame, so the old draws are cleared by hand.
        RenderSystem.DRAWS.clear();
        ForgeLoadingImageHelper.render(null);
        assertTurned(RenderSystem.DRAWS, 854 - RADIUS - 6, 480 - RADIUS - 6);
    }

    @Test
    void serverPacketFlashesGlisUntilNextTick() {
        sendGlisFlash();
        // glis.png de prueba: 2x1, al 90% del ancho (769x384), centrado.
        assertEquals("[blit minecraft:dynamic/adrity_glis_flash_1 (42.0, 48.0) (42.0, 432.0) (811.0, 432.0) (811.0, 48.0)]",
                frame(null, "adrity_glis_flash").toString());
        MC.tick();
        assertTrue(frame(null, "adrity_glis_flash").isEmpty());
    }

    @Test
    void glisLosesLightPixelsAndShowsOnlyOnTheClient() {
        sendGlisFlash();
        var pixels = MC.m_91097_().m_118506_(frame(null, "adrity_glis_flash").get(0).texture()).m_117991_();
        assertEquals(0x00FFFFFF, pixels.m_84985_(0, 0)); // blanco: alfa 0, mismo color
        assertEquals(0xFF000000, pixels.m_84985_(1, 0)); // negro: intacto
        MC.tick();
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        sendGlisFlash();
        List<Draw> draws = frame(null, "adrity_glis_flash");
        // Set back before asserting, so later tests run as the client.
        FMLEnvironment.dist = Dist.CLIENT;
        assertTrue(draws.isEmpty());
    }
}
