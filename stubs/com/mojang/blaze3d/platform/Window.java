// Stand-in de Minecraft 1.20.1: tamaño de la GUI, con escala 1.
package com.mojang.blaze3d.platform;

public record Window(int m_85445_, int m_85446_) {}
