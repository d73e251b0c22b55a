// Stand-in de Dist de Forge 47: el lado en que corre el juego.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
