// Stand-in del arranque del cliente de Minecraft 1.20.1: carga el mod y juega una sesión corta que pasa por cada
// trabajo del mod, imprimiendo cada dibujo. Argumentos opcionales: ancho y alto de la ventana (854 480).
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
        if (args.length == 2) MC.window = new Window(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        ModLoader.load();
        MC.tick();
        System.out.println("[tick]");
        frame(new ReceivingLevelScreen(), "pantalla de carga (ReceivingLevelScreen)");
        frame(new Screen() {}, "otra pantalla");
        frame(null, "HUD sin pantalla");

        ExampleMod.CHANNEL.send(PacketDistributor.ALL.noArg(), new PlayGlisFlashPacket());
        System.out.println("[servidor] PlayGlisFlashPacket");
        frame(null, "HUD sin pantalla");
        frame(new Screen() {}, "otra pantalla");
        MC.tick();
        System.out.println("[tick]");
        frame(null, "HUD sin pantalla");
    }

    private static void frame(Screen screen, String what) {
        MC.f_91080_ = screen;
        var draws = MC.frame();
        System.out.println("[cuadro] " + what + ": " + draws.size() + " dibujo(s)");
        draws.forEach(draw -> System.out.println("  " + draw));
    }
}
