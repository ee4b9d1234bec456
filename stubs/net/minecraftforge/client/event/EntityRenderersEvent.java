// Stand-in for Forge 1.20.1's EntityRenderersEvent: RegisterLayerDefinitions collects mods' model layers into the loader's map.
package net.minecraftforge.client.event;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;

import java.util.Map;
import java.util.function.Supplier;

public abstract class EntityRenderersEvent extends Event {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		private final Map<ModelLayerLocation, LayerDefinition> sink;

		public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> sink) {
			this.sink = sink;
		}

		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
			sink.put(layer, definition.get());
		}
	}
}
