// Stand-in de Minecraft 1.20.1: no dibuja; anota cada dibujo en DRAWS.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RenderSystem {
    /** Los dibujos del cuadro en curso. */
    public static final List<Draw> DRAWS = new ArrayList<>();
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static Matrix4f projection = new Matrix4f();

    public static Matrix4f getProjectionMatrix() { return projection; }

    public static void setProjectionMatrix(Matrix4f matrix) { projection = matrix; }

    /**
     * Blend calls change nothing here, unlike Minecraft, which sets OpenGL blending.
     */
    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void blendFunc(int src, int dst) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }

    public static ResourceLocation getShaderTexture(int unit) { return shaderTextures[unit]; }

    /**
     * The shader is ignored here; Minecraft makes it the active one.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {}

    /** Un dibujo: qué ("blit" o "quad"), con qué textura y sus esquinas en pantalla. */
    public record Draw(String kind, ResourceLocation texture, List<Vector3f> corners) {
        @Override
        public String toString() {
            StringBuilder s = new StringBuilder(kind + " " + texture);
            for (Vector3f c : corners) s.append(String.format(Locale.ROOT, " (%.1f, %.1f)", c.x, c.y));
            return s.toString();
        }
    }
}
