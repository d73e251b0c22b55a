// Stand-in de Minecraft 1.20.1: nombres minecraft:dynamic/<nombre>_<n>.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<String, Integer> counters = new HashMap<>();
    /**
     * Unknown ids give null here; Minecraft loads and registers a texture instead.
     */
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        ResourceLocation id = new ResourceLocation("minecraft", "dynamic/" + name + "_" + counters.merge(name, 1, Integer::sum));
        textures.put(id, texture);
        return id;
    }

    /** getTexture */
    public DynamicTexture m_118506_(ResourceLocation id) { return textures.get(id); }
}
