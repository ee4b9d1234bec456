// Stand-in for Minecraft 1.20.1's TextureManager: keeps registered dynamic textures under "minecraft:dynamic/<name>_<n>".
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
	private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
	private final Map<String, Integer> counts = new HashMap<>();

	public ResourceLocation m_118490_(String name, DynamicTexture texture) {
		ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + counts.merge(name, 1, Integer::sum));
		textures.put(location, texture);
		return location;
	}

	public DynamicTexture m_118506_(ResourceLocation location) {
		return textures.get(location);
	}
}
