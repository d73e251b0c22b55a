// Stand-in de Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** POSITION_TEX_COLOR */
    public static final VertexFormat f_85819_ = new VertexFormat();
}
