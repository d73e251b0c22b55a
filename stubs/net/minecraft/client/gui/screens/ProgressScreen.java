// Stand-in de ProgressScreen de Minecraft 1.20.1: una pantalla de carga.
package net.minecraft.client.gui.screens;

public class ProgressScreen extends Screen {}
