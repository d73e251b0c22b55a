// Stand-in de Minecraft 1.20.1.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void writeByte(int value) { source.writeByte(value); }

    public short readUnsignedByte() { return source.readUnsignedByte(); }
}
