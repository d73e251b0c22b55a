// Stand-in de Minecraft 1.20.1: sobre un BufferedImage, alfa en el byte alto.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage pixels;

    public NativeImage(int width, int height, boolean clear) {
        pixels = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /** read: lee un PNG. */
    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage png = ImageIO.read(in);
        int w = png.getWidth(), h = png.getHeight();
        NativeImage img = new NativeImage(w, h, false);
        img.pixels.setRGB(0, 0, w, h, png.getRGB(0, 0, w, h, null, 0, w), 0, w);
        return img;
    }

    public int m_84982_() { return pixels.getWidth(); }

    public int m_85084_() { return pixels.getHeight(); }

    public int m_84985_(int x, int y) { return pixels.getRGB(x, y); }

    public void m_84988_(int x, int y, int rgba) { pixels.setRGB(x, y, rgba); }

    /** copyFrom */
    public void m_85054_(NativeImage other) { pixels.setData(other.pixels.getRaster()); }

    /**
     * close frees nothing in this stub, unlike Minecraft, where it releases the image's native
     * memory.
     */
    @Override
    public void close() {}
}
