// Stand-in de MinecraftForge de Forge 47: el bus de eventos del juego.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
