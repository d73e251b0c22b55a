// Stand-in de Minecraft 1.20.1: no hay GPU a la que subirla.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;

    public DynamicTexture(int width, int height, boolean clear) { pixels = new NativeImage(width, height, clear); }

    public NativeImage m_117991_() { return pixels; }

    public void m_117985_() {}
}
