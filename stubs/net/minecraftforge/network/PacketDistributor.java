// Stand-in de PacketDistributor de Forge 47: a quién va un paquete (en esta sesión, al único cliente).
package net.minecraftforge.network;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(); }

    public static class PacketTarget {}
}
