// Stand-in de ResourceLocation de Minecraft 1.20.1: espacio de nombres y ruta.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
