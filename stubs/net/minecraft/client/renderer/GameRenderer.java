// Stand-in de Minecraft 1.20.1.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_COLOR = new ShaderInstance();

    public static ShaderInstance m_172820_() { return POSITION_TEX_COLOR; }
}
