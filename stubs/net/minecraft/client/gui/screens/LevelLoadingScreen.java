// Stand-in de LevelLoadingScreen de Minecraft 1.20.1: una pantalla de carga.
package net.minecraft.client.gui.screens;

public class LevelLoadingScreen extends Screen {}
