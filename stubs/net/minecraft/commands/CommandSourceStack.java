// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command, where, and with which permission.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final int permission;
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName,
			Component displayName, MinecraftServer server, Entity entity) {
		// Keeps only permission and entity; the real stack keeps every argument.
		this.permission = permission;
		this.entity = entity;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public Entity m_81373_() {
		return entity;
	}
}
