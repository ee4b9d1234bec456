// Stand-in for Minecraft 1.20.1's ModelLayerLocation: names one baked model layer, shown as "ns:path#layer".
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
	@Override
	public String toString() {
		return model + "#" + layer;
	}
}
