// Stand-in for Minecraft 1.20.1's ModelLayers: the vanilla layer names the add-on uses.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171141_ = new ModelLayerLocation(new ResourceLocation("minecraft", "elytra"), "main");
}
