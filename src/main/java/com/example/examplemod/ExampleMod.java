package com.example.examplemod;

import net.minecraftforge.fml.common.Mod;

/**
 * Clase principal del mod. Los overlays se registran solos en el bus de Forge
 * (@Mod.EventBusSubscriber).
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "adrity";
}
