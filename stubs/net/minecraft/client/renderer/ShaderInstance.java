// Stand-in de ShaderInstance de Minecraft 1.20.1: un shader, sin nada que compilar aquí.
package net.minecraft.client.renderer;

public class ShaderInstance {}
