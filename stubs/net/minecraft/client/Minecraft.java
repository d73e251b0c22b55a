// Stand-in del cliente de Minecraft 1.20.1: pantalla, texturas, cola del hilo principal, y los ticks y cuadros de
// la sesión, que pasan por el bus de Forge como en el juego.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** screen */
    public Screen f_91080_;
    /** La pantalla de carga que tapa todo, si la hay. */
    public Renderable overlay;
    public Window window = new Window(854, 480);
    /** Trabajo para el hilo principal: corre antes del siguiente cuadro. */
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public TextureManager m_91097_() { return textureManager; }

    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    /** Un cuadro: la pantalla de carga, o la pantalla abierta, o el HUD. Devuelve lo dibujado. */
    public List<RenderSystem.Draw> frame() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        RenderSystem.DRAWS.clear();
        GuiGraphics graphics = new GuiGraphics();
        if (overlay != null) {
            overlay.m_88315_(graphics, 0, 0, 0f);
        } else if (f_91080_ == null) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, graphics));
        } else {
            f_91080_.f_96543_ = window.m_85445_();
            f_91080_.f_96544_ = window.m_85446_();
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
        }
        return List.copyOf(RenderSystem.DRAWS);
    }
}
