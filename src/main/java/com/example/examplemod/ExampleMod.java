package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Clase principal del mod. Los overlays se registran solos en el bus de Forge
 * (@Mod.EventBusSubscriber); aquí queda el canal del aviso de glis.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "adrity";
    /**
     * Both version checks use equals, so a peer must send exactly this string.
     */
    private static final String PROTOCOL_VERSION = "1";
    /** Canal del mod: el servidor manda por aquí PlayGlisFlashPacket. */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public ExampleMod() {
        // Index 0 identifies this packet on the channel; both sides must register it under the
        // same index.
        CHANNEL.registerMessage(0, PlayGlisFlashPacket.class, PlayGlisFlashPacket::encode,
                PlayGlisFlashPacket::new, PlayGlisFlashPacket::handle);
    }
}
