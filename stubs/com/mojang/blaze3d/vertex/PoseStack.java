// Stand-in de Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Holds only position matrices; Minecraft also stacks normal matrices.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }

    public void m_85849_() { stack.pop(); }

    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }

    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }

    /** La matriz en curso. */
    public Matrix4f last() { return stack.peek(); }
}
