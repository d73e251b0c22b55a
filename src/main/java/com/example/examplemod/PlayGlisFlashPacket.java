/*
 * Carries no data and only asks the receiving side to show the glis overlay, through the context's
 * work queue.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

/**
 * Trigger de un solo disparo (sin payload) que muestra el aviso de glis en el cliente.
 */
public class PlayGlisFlashPacket {
    private static final Logger LOGGER = LogUtils.getLogger();

    public PlayGlisFlashPacket() {}

    public PlayGlisFlashPacket(FriendlyByteBuf buf) {}

    /**
     * Nothing is written here or read by the buffer constructor; both must change together if a
     * field is added.
     */
    public void encode(FriendlyByteBuf buf) {}

    public static void handle(PlayGlisFlashPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        try {
            context.enqueueWork(() -> {
                // The side check runs inside the queued task, so flash is reached only on the
                // client.
                if (FMLEnvironment.dist == Dist.CLIENT) {
                    GlisFlashOverlay.flash();
                }
            });
        } catch (Throwable t) {
            LOGGER.warn("[GlisFlash] No se pudo encolar el flash: {}", t.toString());
        }
        // Marked handled even when enqueueing threw.
        context.setPacketHandled(true);
    }
}
