// Stand-in for Forge 1.20.1's RenderNameTagEvent: posted before an entity's name tag is drawn; listeners may change its text.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class RenderNameTagEvent extends Event {
	private final Entity entity;
	private Component content;

	public RenderNameTagEvent(Entity entity, Component content) {
		this.entity = entity;
		this.content = content;
	}

	public Entity getEntity() {
		return entity;
	}

	public Component getContent() {
		return content;
	}

	public void setContent(Component content) {
		this.content = content;
	}
}
