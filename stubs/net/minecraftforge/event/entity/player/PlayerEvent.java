// Stand-in for Forge 47's PlayerEvent: the name format, log-in/out and start-tracking events.
package net.minecraftforge.event.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
	private final Player player;

	public PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() {
		return player;
	}

	public static class NameFormat extends PlayerEvent {
		private final Component username;
		private Component displayname;

		public NameFormat(Player player, Component username) {
			super(player);
			this.username = username;
			this.displayname = username;
		}

		public Component getUsername() {
			return username;
		}

		public Component getDisplayname() {
			return displayname;
		}

		public void setDisplayname(Component displayname) {
			this.displayname = displayname;
		}
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) {
			super(player);
		}
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public PlayerLoggedOutEvent(Player player) {
			super(player);
		}
	}

	public static class StartTracking extends PlayerEvent {
		private final Entity target;

		public StartTracking(Player player, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}
}
