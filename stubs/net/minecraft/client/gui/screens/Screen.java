// Stand-in de Minecraft 1.20.1.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
}
