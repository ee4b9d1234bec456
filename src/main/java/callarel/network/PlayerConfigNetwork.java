/*
 * Carries keyed numeric values from each client to the server over one Forge channel. On the
 * client, ClientSync polls registered suppliers on a tick schedule and sends a SyncPacket only
 * when a value differs from the last one sent. On the server, the packet handler files the value
 * under the key and the sender's UUID in Store, where other code reads it with a fallback default.
 * CleanupHandler drops a player's entries when they log out, so values last only for the session.
 */
package callarel.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Client-to-server sync of per-player values; the server keeps them in Store.
 */
public class PlayerConfigNetwork {
	/**
	 * The channel's version predicates accept only this exact string on both sides, so changing it
	 * makes older clients and servers refuse the channel.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each registration takes the current id and then bumps it, so packet types get discriminators
	 * 0, 1, 2 in call order.
	 */
	private static int id = 0;

	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("zeztz_extra_capsems", "player_config"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	/**
	 * This has to run once before any SyncPacket is sent or received, because an unregistered
	 * class cannot be encoded or dispatched.
	 */
	public static void register() {
		// Register packet class handler
		CHANNEL.registerMessage(id++, SyncPacket.class, SyncPacket::encode, SyncPacket::decode, SyncPacket::handle);
	}

	public static class SyncPacket {
		private final String key;
		private final double value;

		public SyncPacket(String key, double value) {
			this.key = key;
			this.value = value;
		}

		/**
		 * The write order here (string key, then double) must match the read order in decode, or
		 * the key and value bytes get misread.
		 */
		public static void encode(SyncPacket msg, FriendlyByteBuf buf) {
			buf.m_130070_(msg.key);
			buf.writeDouble(msg.value);
		}

		public static SyncPacket decode(FriendlyByteBuf buf) {
			return new SyncPacket(buf.m_130277_(), buf.readDouble());
		}

		/**
		 * The Store write is queued onto the main thread, and getSender is null when the packet
		 * does not come from a player, in which case nothing is stored.
		 */
		public static void handle(SyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
			// Put received value into the in-memory Store for the sending player
			ctx.get().enqueueWork(() -> {
				var player = ctx.get().getSender();
				if (player != null)
					Store.put(msg.key, player.m_20148_(), msg.value);
			});
			ctx.get().setPacketHandled(true);
		}
	}

	/** Simple thread-safe in-memory store (no saving to server files). */
	public static class Store {
		/**
		 * Outer key is the setting name and inner key is the player UUID; both levels are
		 * concurrent maps because network and game threads can touch them.
		 */
		private static final Map<String, Map<UUID, Double>> VALUES = new ConcurrentHashMap<>();

		public static void put(String key, UUID playerId, double value) {
			// The first value for a new key creates its inner map; later puts for the same player
			// overwrite the earlier value.
			VALUES.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(playerId, value);
		}

		/**
		 * Falls back to def both when no player has ever sent this key and when only this player
		 * has not.
		 */
		public static double get(String key, UUID playerId, double def) {
			var m = VALUES.get(key);
			if (m == null)
				return def;
			return m.getOrDefault(playerId, def);
		}

		// Cleanup when players disconnect to avoid memory leaks
		public static void clearPlayer(UUID playerId) {
			// Removes the player from every key's map, but the emptied inner maps stay in VALUES.
			VALUES.values().forEach(m -> m.remove(playerId));
		}
	}

	@Mod.EventBusSubscriber
	public static class CleanupHandler {
		/**
		 * Runs on the server's logout event, so a player who reconnects starts with defaults until
		 * their client sends again.
		 */
		@SubscribeEvent
		public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
			Store.clearPlayer(event.getEntity().m_20148_());
		}
	}

	/**
	 * Rate-limited client-side numeric sender.
	 * Only sends when a watched numeric value actually changed.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class ClientSync {
		/**
		 * Plain HashMaps here and below are read and written only from client-side code; the watch
		 * methods add entries and the tick handler reads them.
		 */
		private static final Map<String, Supplier<Double>> WATCHED_NUMERIC = new HashMap<>();
		private static final Map<String, Supplier<Boolean>> WATCHED_BOOLEAN = new HashMap<>();
		/**
		 * Holds the last value sent per key, shared by the numeric and boolean watchers, and
		 * drives the only-on-change check.
		 */
		private static final Map<String, Double> LAST_SENT = new HashMap<>();
		/**
		 * Counts client ticks so that only every fortieth tick takes a sample.
		 */
		private static int tickCounter = 0;

		// Register a numeric watcher (client-only)
		public static void watch(String key, Supplier<Double> supplier) {
			WATCHED_NUMERIC.put(key, supplier);
		}

		// Register a boolean watcher (sent as 1.0/0.0)
		public static void watchBoolean(String key, Supplier<Boolean> supplier) {
			WATCHED_BOOLEAN.put(key, supplier);
		}

		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Only the END phase passes, so each game tick is handled once rather than twice.
			if (event.phase != TickEvent.Phase.END)
				return;

			var mc = Minecraft.m_91087_();
			// With no local player, such as on the title screen, the sent history is wiped so
			// every watched value is sent again after the next join.
			if (mc.f_91074_ == null) {
				LAST_SENT.clear();
				return;
			}

			// sample watchers every 40 ticks (20 ticks == 1s)
			if ((tickCounter++ % 40) != 0)
				return;

			// send only when changed
			for (var entry : WATCHED_NUMERIC.entrySet()) {
				var key = entry.getKey();
				double current = entry.getValue().get();
				var last = LAST_SENT.get(key);
				// A key with no history is always sent; otherwise an unchanged value is skipped.
				if (last != null && last == current)
					continue;
				// The value is recorded before sending, so the next sample compares against it.
				LAST_SENT.put(key, current);
				CHANNEL.sendToServer(new SyncPacket(key, current));
			}

			for (var entry : WATCHED_BOOLEAN.entrySet()) {
				var key = entry.getKey();
				boolean val = entry.getValue().get();
				// true becomes 1.0 and false becomes 0.0, so the server side reads booleans
				// through the same double Store.
				double current = val ? 1d : 0d;
				var last = LAST_SENT.get(key);
				if (last != null && last == current)
					continue;
				LAST_SENT.put(key, current);
				CHANNEL.sendToServer(new SyncPacket(key, current));
			}
		}
	}
}
