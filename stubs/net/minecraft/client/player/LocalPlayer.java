// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name);
		m_20084_(uuid);
	}
}
