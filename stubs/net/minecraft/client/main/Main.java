// Stand-in de Minecraft 1.20.1: el arranque del cliente. Carga el mod y juega una sesión corta por cada trabajo,
// imprimiendo cada dibujo. Argumentos opcionales: ancho y alto de la ventana (854 480).
package net.minecraft.client.main;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.PlayGlisFlashPacket;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;

public class Main {
    private static final Minecraft MC = Minecraft.m_91087_();

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info"); // también con mvn -q
        // Takes two bare numbers here, whereas Minecraft's Main reads --width and --height
        // options.
        if (args.length == 2) MC.window = new Window(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        ModLoader.load();
        MC.openForgeLoadingOverlay();
        frame(null, "pantalla de carga temprana de Forge");
        MC.overlay = null;
        MC.tick();
        frame(new ReceivingLevelScreen(), "tick; ReceivingLevelScreen");
        frame(new Screen() {}, "otra pantalla");
        frame(null, "HUD");
        ExampleMod.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayGlisFlashPacket());
        frame(null, "el servidor manda PlayGlisFlashPacket; HUD");
        frame(new Screen() {}, "otra pantalla");
        MC.tick();
        frame(null, "tick; HUD");
    }

    private static void frame(Screen screen, String what) {
        MC.f_91080_ = screen;
        var draws = MC.frame();
        System.out.println("[cuadro] " + what + ": " + draws.size() + " dibujo(s)");
        draws.forEach(draw -> System.out.println("  " + draw));
    }
}
