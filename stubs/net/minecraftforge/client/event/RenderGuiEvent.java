// Stand-in de RenderGuiEvent de Forge 47: el pase del HUD.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;

public class RenderGuiEvent {
    public record Post(Window getWindow, GuiGraphics getGuiGraphics) {}
}
