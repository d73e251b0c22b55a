// Stand-in de SimpleChannel de Forge 47: el servidor escribe el índice del mensaje y los bytes de su codificador; el
// cliente lee el índice para elegir decodificador y manejador.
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

@SuppressWarnings("unchecked")
public class SimpleChannel {
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> handlers = new HashMap<>();

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> messageType,
            BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        var handler = new IndexedMessageCodec.MessageHandler<>(index, messageType, encoder, decoder, messageConsumer);
        handlers.put(index, handler);
        return handler;
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        var handler = (IndexedMessageCodec.MessageHandler<M>) handlers.values().stream()
                .filter(h -> h.type() == message.getClass()).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(handler.index());
        handler.encoder().accept(message, buf);
        receive(buf);
    }

    /** En el cliente, desde el hilo de red. */
    private <M> void receive(FriendlyByteBuf buf) {
        var handler = (IndexedMessageCodec.MessageHandler<M>) handlers.get((int) buf.readUnsignedByte());
        NetworkEvent.Context context = new NetworkEvent.Context();
        handler.consumer().accept(handler.decoder().apply(buf), () -> context);
    }
}
