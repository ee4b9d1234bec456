// Stand-in for Minecraft 1.20.1's ServerPlayer: a player on the server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
	}
}
