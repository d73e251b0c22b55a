// Stand-in de Minecraft 1.20.1: anota cada blit con sus esquinas pasadas por la pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    /** blit: la región (u, v, uWidth, vHeight) de la textura, en el rectángulo (x, y, width, height). */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int texWidth, int texHeight) {
        // UVs are ignored; the real blit samples that region.
        RenderSystem.DRAWS.add(new RenderSystem.Draw("blit", texture, Stream.of(
                new Vector3f(x, y, 0), new Vector3f(x, y + height, 0),
                new Vector3f(x + width, y + height, 0), new Vector3f(x + width, y, 0))
                .map(pose.last()::transformPosition).toList()));
    }
}
