// Stand-in for Minecraft 1.20.1's MinecraftServer (integrated or dedicated): one level, its players,
// the command dispatcher, the data packs it was given, and a tick that fires Forge's tick events. Every
// player in the level tracks every other one, from the first tick they share.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld = new ServerLevel(this);
	private final ResourceManager resourceManager;
	private final Set<List<ServerPlayer>> tracking = new HashSet<>();

	public MinecraftServer(Path... dataPacks) {
		resourceManager = new MultiPackResourceManager(PackType.SERVER_DATA,
				Arrays.stream(dataPacks).<PackResources>map(p -> new PathPackResources(p.toString(), p)).toList());
		// Registers as the current server on construction; Forge sets this when the server starts.
		ServerLifecycleHooks.currentServer = this;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ResourceManager m_177941_() {
		return resourceManager;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public ServerPlayer addPlayer(String name) {
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		playerList.m_11314_().add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void removePlayer(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		playerList.m_11314_().remove(player);
		tracking.removeIf(pair -> pair.contains(player));
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		// Only day time advances here; Minecraft also advances game time and ticks entities,
		// chunks and weather.
		overworld.m_8615_(overworld.m_46468_() + 1);
		for (ServerPlayer player : playerList.m_11314_())
			for (ServerPlayer target : playerList.m_11314_())
				if (player != target && player.m_9236_() == target.m_9236_() && tracking.add(List.of(player, target)))
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, target));
		for (ServerPlayer player : playerList.m_11314_().toArray(new ServerPlayer[0]))
			player.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
