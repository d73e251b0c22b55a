// Stand-in de Forge 47.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
    public static class Context {
        /** Encola el trabajo en el hilo principal del cliente. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, Minecraft.m_91087_().tasks::add);
        }

        public void setPacketHandled(boolean packetHandled) {}
    }
}
