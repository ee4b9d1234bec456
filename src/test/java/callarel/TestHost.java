package callarel;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the add-on through the host's loader once per test JVM and plays the host's part. */
public class TestHost {
	public static MinecraftServer server;

	/**
	 * Only the first call loads the mod and builds the server; later calls return that server and
	 * ignore dist and dataPacks.
	 */
	public static MinecraftServer load(Dist dist, java.nio.file.Path... dataPacks) {
		if (server == null) {
			ModLoader.load(dist);
			server = new MinecraftServer(dataPacks);
		}
		return server;
	}

	/** A new player on the server; on a client it is also the local player. */
	public static ServerPlayer join(String name) {
		// Loads as a client when nothing is loaded yet, so a test that needs another side must
		// call load first.
		ServerPlayer player = load(Dist.CLIENT).addPlayer(name);
		if (Minecraft.m_91087_() != null)
			Minecraft.m_91087_().joinServer(player);
		return player;
	}

	/**
	 * Null when the entity has no such capability.
	 */
	public static KamenRiderZeztzModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	public static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	public static ItemStack stack(String id) {
		return new ItemStack(item(id));
	}

	/** A right-click as the host fires it: once for each hand. */
	public static void rightClick(Player player, String id) {
		player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, stack(id));
		// Every hand gets its own event for the same click, so a handler that ignores the hand
		// runs twice.
		for (InteractionHand hand : InteractionHand.values())
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
	}

	/**
	 * Uses the server field directly: before load or join this throws NullPointerException unless
	 * ticks is 0 or less.
	 */
	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			if (Minecraft.m_91087_() != null)
				Minecraft.m_91087_().tick();
		}
	}
}
