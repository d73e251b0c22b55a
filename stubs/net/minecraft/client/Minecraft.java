// Stand-in de Minecraft 1.20.1: el cliente; sus ticks y cuadros pasan por el bus de Forge.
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    /** screen */
    public Screen f_91080_;
    /** La pantalla de carga que lo tapa todo, si la hay. */
    public Renderable overlay;
    public Window window = new Window(854, 480);
    /** Trabajo del hilo principal: corre antes del siguiente cuadro. */
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public TextureManager m_91097_() { return textureManager; }

    /** Abre la pantalla de carga temprana de Forge, cargada a través de los coremods como en el juego. */
    public void openForgeLoadingOverlay() throws ReflectiveOperationException {
        overlay = (Renderable) ModLoader.CORE_MODS.loadClass("net.minecraftforge.client.loading.ForgeLoadingOverlay")
                .getConstructor().newInstance();
    }

    /**
     * Posts only the START and END client tick events; the real tick also advances the game.
     */
    public void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    /** Un cuadro: la pantalla de carga, la pantalla abierta o el HUD. Devuelve lo dibujado. */
    public List<RenderSystem.Draw> frame() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        RenderSystem.DRAWS.clear();
        GuiGraphics graphics = new GuiGraphics();
        if (overlay != null) {
            overlay.m_88315_(graphics, 0, 0, 0f);
        } else if (f_91080_ == null) {
            EVENT_BUS.post(new RenderGuiEvent.Post(window, graphics));
        } else {
            f_91080_.f_96543_ = window.m_85445_();
            f_91080_.f_96544_ = window.m_85446_();
            EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
        }
        return List.copyOf(RenderSystem.DRAWS);
    }
}
