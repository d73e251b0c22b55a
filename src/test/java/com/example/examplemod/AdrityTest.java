package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem.Draw;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** El mod tal como lo carga Forge, en una ventana de 854x480. */
class AdrityTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void start() throws Exception {
        ModLoader.load();
        MC.tick();
    }

    /** Lo que un cuadro con esa pantalla dibuja con la textura dinámica de ese nombre. */
    private static List<Draw> frame(Screen screen, String texture) {
        MC.f_91080_ = screen;
        return MC.frame().stream().filter(d -> d.texture().toString().matches("minecraft:dynamic/" + texture + "_\\d+")).toList();
    }

    /** Comprueba el lado y el centro del cuadro girado. */
    private static void assertSquare(Draw draw, double side, double x, double y) {
        List<Vector3f> c = draw.corners();
        assertEquals(side, c.get(0).distance(c.get(1)), 0.01);
        assertEquals(x, (c.get(0).x + c.get(2).x) / 2, 0.01);
        assertEquals(y, (c.get(0).y + c.get(2).y) / 2, 0.01);
    }

    static class DownloadScreen extends Screen {}

    @Test
    void loadingImageTurnsOnLoadingScreensOnly() {
        List<Draw> draws = frame(new ReceivingLevelScreen(), "adrity_loading_image");
        assertEquals(1, draws.size());
        double side = 0.35 * 480, radius = side * Math.sqrt(2) / 2;
        assertSquare(draws.get(0), side, 854 - radius - 6, 480 - radius - 6);

        assertEquals(1, frame(new DownloadScreen(), "adrity_loading_image").size());
        assertTrue(frame(new Screen() {}, "adrity_loading_image").isEmpty());
        assertTrue(frame(null, "adrity_loading_image").isEmpty());
    }

    /** El servidor manda el aviso por el canal del mod. */
    private static void sendGlisFlash() {
        ExampleMod.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayGlisFlashPacket());
    }

    @Test
    void serverPacketFlashesGlisUntilNextTick() {
        sendGlisFlash();
        List<Draw> draws = frame(null, "adrity_glis_flash");
        // glis.png de prueba: 2x1, a un 90% que cabe de ancho (769x384), centrado.
        assertEquals("[blit minecraft:dynamic/adrity_glis_flash_1 (42.0, 48.0) (42.0, 432.0) (811.0, 432.0) (811.0, 48.0)]",
                draws.toString());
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
        try {
            sendGlisFlash();
            assertTrue(frame(null, "adrity_glis_flash").isEmpty());
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
    }
}
