// Stand-in for Forge 1.20.1's ModelEvent: model loading events; RegisterAdditional asks for extra models to be baked.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import java.util.Set;

public abstract class ModelEvent extends Event {
	public static class RegisterAdditional extends ModelEvent {
		private final Set<ResourceLocation> models;

		public RegisterAdditional(Set<ResourceLocation> models) {
			this.models = models;
		}

		public void register(ResourceLocation model) {
			models.add(model);
		}
	}
}
