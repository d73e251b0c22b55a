// Stand-in de Forge 47: escribe el índice del mensaje y su codificación; el cliente elige por el índice.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Send ignores the target and runs the decoder and consumer at once on the calling thread, unlike
 * Forge, which sends the packet over the network.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleChannel {
    private final Map<Integer, IndexedMessageCodec.MessageHandler> handlers = new HashMap<>();

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> messageType,
            BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        var handler = new IndexedMessageCodec.MessageHandler<>(index, messageType, encoder, decoder, messageConsumer);
        handlers.put(index, handler);
        return handler;
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        var handler = handlers.values().stream().filter(h -> h.type() == message.getClass()).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(handler.index());
        handler.encoder().accept(message, buf);
        // En el cliente, desde el hilo de red:
        var received = handlers.get((int) buf.readUnsignedByte());
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.consumer().accept(received.decoder().apply(buf), (Supplier<NetworkEvent.Context>) () -> context);
    }
}
