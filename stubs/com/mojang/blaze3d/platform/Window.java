// Stand-in de la ventana de Minecraft 1.20.1: su tamaño escalado para la GUI (escala 1).
package com.mojang.blaze3d.platform;

public record Window(int m_85445_, int m_85446_) {}
