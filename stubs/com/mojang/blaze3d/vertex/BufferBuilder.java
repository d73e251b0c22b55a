// Stand-in de Minecraft 1.20.1: guarda solo las posiciones.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    private final List<Vector3f> vertices = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        vertices.add(new Vector3f((float) x, (float) y, (float) z));
        return this;
    }

    /**
     * UV and colour are dropped here, unlike Minecraft, which writes them into the buffer.
     */
    @Override
    public VertexConsumer m_7421_(float u, float v) { return this; }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }

    @Override
    public void m_5752_() {}

    public RenderedBuffer m_231175_() { return new RenderedBuffer(List.copyOf(vertices)); }

    public record RenderedBuffer(List<Vector3f> vertices) {}
}
