// Stand-in de Minecraft 1.20.1: anota los vértices y la textura 0 en vez de dibujar.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

public class BufferUploader {
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        RenderSystem.DRAWS.add(new RenderSystem.Draw("quad", RenderSystem.getShaderTexture(0), buffer.vertices()));
    }
}
