// Stand-in de Forge 47: el único destino es el cliente.
package net.minecraftforge.network;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(); }

    public static class PacketTarget {}
}
