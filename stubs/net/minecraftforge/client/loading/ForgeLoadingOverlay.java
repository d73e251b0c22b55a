// Stand-in de Forge 47: dibuja con la proyección del framebuffer, y hacia arriba, como la real.
package net.minecraftforge.client.loading;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;

import org.joml.Matrix4f;

public class ForgeLoadingOverlay implements Renderable {
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        Window fb = Minecraft.m_91087_().window;
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0, fb.m_85445_(), 0, fb.m_85446_(), 0.1f, -0.1f));
    }
}
