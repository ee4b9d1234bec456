// Stand-in for Minecraft 1.20.1's EntityModelSet: the layer definitions by name (vanilla elytra plus the registered ones), baked on request.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import java.util.HashMap;
import java.util.Map;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	// registered: what EntityRenderersEvent.RegisterLayerDefinitions collected
	public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> registered) {
		// The only vanilla layer here is elytra; Minecraft has them all.
		roots.put(ModelLayers.f_171141_, ElytraModel.createLayer());
		roots.putAll(registered);
	}

	public ModelPart m_171103_(ModelLayerLocation layer) {
		LayerDefinition definition = roots.get(layer);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + layer);
		return definition.m_171564_();
	}
}
