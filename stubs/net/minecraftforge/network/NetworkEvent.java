// Stand-in de NetworkEvent de Forge 47: el contexto con que trabaja el manejador de un paquete.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        /** Encola el trabajo en el hilo principal del cliente. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, Minecraft.m_91087_().tasks::add);
        }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
