/*
 * Replaces a player's shown name with a rider name picked from the worn helmet, both in the
 * display name and in the rendered name tag. A custom name stored in the player's capability for
 * the helmet's group (nox, zeztz or knight) wins over a fixed default, and the helmet's NBT picks
 * a colour or a per-character rainbow. Each server tick stores the active name value in persistent
 * data to refresh the display name on change, and broadcasts all three names to tracking clients
 * when they differ from the last broadcast. Clients keep the received names in a cache that
 * applyCustomName reads before the local capability values.
 */
package callarel.procedures;

import java.awt.Color;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;
import kamenriderzeztz.procedures.HelmetFormLoader;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import callarel.init.CallaRelModItems;
import callarel.item.KamenRiderDecadeItem;
import callarel.item.KamenRiderSayoItem;
import callarel.item.NoiseKnightItem;
import callarel.item.YezzItem;

@Mod.EventBusSubscriber
public class MasterNameReplaceProcedure {
	/**
	 * Default name per Decade helmet "form" NBT value, read only in the Decade branch of
	 * applyCustomName; a form not in the map, including an empty one, falls back to "Decade", and
	 * a non-empty zeztz name overrides it, so form "shock" shows "Lord 5" only while no zeztz name
	 * is set.
	 */
	private static final Map<String, String> DECADE_FORM_DEFAULT_NAMES = new ConcurrentHashMap<>();
	static {
		DECADE_FORM_DEFAULT_NAMES.put("decade", "Decade");
		DECADE_FORM_DEFAULT_NAMES.put("impact", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("transform", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("wing", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("stream", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("machinery", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("projection", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("recovery", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("barrier", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("wonder", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("gravity", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("plasma", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("plasma_booster", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("catastrom", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("orderm", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("exdream", "Zeztz");
		DECADE_FORM_DEFAULT_NAMES.put("nox_knight", "Nox Knight");
		DECADE_FORM_DEFAULT_NAMES.put("extra", "Lord 3");
		DECADE_FORM_DEFAULT_NAMES.put("extra_booster", "Lord 3");
		DECADE_FORM_DEFAULT_NAMES.put("shock", "Lord 5");
		DECADE_FORM_DEFAULT_NAMES.put("panic", "Lord 6");
		DECADE_FORM_DEFAULT_NAMES.put("shadow", "Nox");
		DECADE_FORM_DEFAULT_NAMES.put("gun", "Nox");
		DECADE_FORM_DEFAULT_NAMES.put("wolf", "Nox");
		DECADE_FORM_DEFAULT_NAMES.put("midnight_shadow", "Nox");
		DECADE_FORM_DEFAULT_NAMES.put("sakura", "Sakura");
		DECADE_FORM_DEFAULT_NAMES.put("clock", "Clock");
	}

	/**
	 * Registered without a side, so these handlers run on both server and client.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class CommonEvents {
		/**
		 * Lowest priority runs this handler after the others, so the name it sets overrides
		 * earlier changes.
		 */
		@SubscribeEvent(priority = EventPriority.LOWEST)
		public static void onNameFormat(PlayerEvent.NameFormat event) {
			Player player = event.getEntity();
			if (player != null)
				applyCustomName(player, comp -> event.setDisplayname(comp));
		}

		@SubscribeEvent
		public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
			if (event.getEntity() instanceof Player player) {
				// Only a head slot change can alter the name; refreshing raises the name format
				// event again, which reaches onNameFormat.
				if (event.getSlot() == EquipmentSlot.HEAD)
					player.refreshDisplayName();
			}
		}

		@SubscribeEvent
		public static void onStartTracking(PlayerEvent.StartTracking event) {
			// A client that starts tracking a player has none of the names sent before, so the next
			// tick broadcasts them again.
			NetworkHandler.LAST_BROADCAST.remove(event.getTarget().m_20148_());
		}

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Runs once per tick at the end phase and only on the server side, the inverse of the
			// client check used in applyCustomName.
			if (event.phase == TickEvent.Phase.END && event.player != null && !event.player.m_9236_().m_5776_()) {
				Player player = event.player;
				KamenRiderZeztzModVariables.PlayerVariables vars = player
						.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenRiderZeztzModVariables.PlayerVariables());

				ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
				String currentVarValue = "";

				// These helmet groups match the branches in applyCustomName, so the watched value
				// is the one that feeds the shown name; any other helmet leaves it as "", which
				// still differs from a stored name and triggers one refresh when the helmet is
				// removed.
				if (helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_CLOCK_HELMET.get()
						|| helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_LADY_ARMOR_HELMET.get()) {
					currentVarValue = vars.nox_name;
				} else if (helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_DUAL_ZEZTZ_ARMOR_HELMET.get()
						|| helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_SAKURA_HELMET.get()
						|| helmet.m_41720_() instanceof KamenRiderSayoItem.Helmet
						|| helmet.m_41720_() instanceof KamenRiderDecadeItem.Helmet) {
					currentVarValue = vars.zeztz_name;
				} else if (helmet.m_41720_() instanceof NoiseKnightItem.Helmet
						|| helmet.m_41720_() instanceof YezzItem.Helmet) {
					currentVarValue = vars.knight_name;
				}

				// Refresh the display name only when the stored name value changes, also when it is
				// cleared. Compare against the last value stored in the player's persistent data, so
				// refreshDisplayName runs only when the name changes and not on every tick.
				String lastValue = player.getPersistentData().m_128461_("ZEC_Master_Name_Var");
				if (!currentVarValue.equals(lastValue)) {
					player.getPersistentData().m_128359_("ZEC_Master_Name_Var", currentVarValue);
					player.refreshDisplayName();
				}

				// All three names are sent whatever helmet is worn, so a client already has a name
				// when the helmet changes; maybeBroadcast drops repeats.
				if (player instanceof ServerPlayer serverPlayer) {
					NetworkHandler.maybeBroadcast(serverPlayer,
							vars.nox_name == null ? "" : vars.nox_name,
							vars.zeztz_name == null ? "" : vars.zeztz_name,
							vars.knight_name == null ? "" : vars.knight_name
					);
				}
			}
		}
	}

	/**
	 * Builds the name component and passes it to the setter; with no helmet or an unlisted helmet
	 * it returns without calling the setter, leaving the name as other handlers set it.
	 */
	private static void applyCustomName(Player player, Consumer<Component> setter) {
		ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
		if (helmet.m_41619_()) return;

		KamenRiderZeztzModVariables.PlayerVariables vars = player.getCapability(
				KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null
		).orElse(new KamenRiderZeztzModVariables.PlayerVariables());

		// Only the client reads the synced names; the server keeps its own values, since in single
		// player it shares this cache with its client and would read names it has not sent yet.
		UUID id = player.m_9236_().m_5776_() ? player.m_20148_() : null;

		// Names synced from the server take precedence over the local capability values
		String noxName = ClientNameCache.get(id, 0, vars.nox_name == null ? "" : vars.nox_name);
		String zeztzName = ClientNameCache.get(id, 1, vars.zeztz_name == null ? "" : vars.zeztz_name);
		String knightName = ClientNameCache.get(id, 2, vars.knight_name == null ? "" : vars.knight_name);

		// The form value feeds both the Decade default name and the colour lookup key.
		String formNbt = helmet.m_41784_().m_128461_("form");
		String finalDisplayName = "";
		String riderFolder = "";

		// Each branch sets the folder used for the colour key and the fallback name shown when the
		// group's custom name is empty.
		if (helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_CLOCK_HELMET.get()) {
			riderFolder = "clock";
			finalDisplayName = !noxName.isEmpty() ? noxName : "Clock";
		} else if (helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_LADY_ARMOR_HELMET.get()) {
			riderFolder = "nox";
			finalDisplayName = !noxName.isEmpty() ? noxName : "Lady";
		} else if (helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_DUAL_ZEZTZ_ARMOR_HELMET.get()) {
			riderFolder = "zeztz";
			finalDisplayName = !zeztzName.isEmpty() ? zeztzName : "Dark Zeztz";
		} else if (helmet.m_41720_() == CallaRelModItems.KAMEN_RIDER_SAKURA_HELMET.get()) {
			riderFolder = "sakura";
			finalDisplayName = !zeztzName.isEmpty() ? zeztzName : "Sakura";
		} else if (helmet.m_41720_() instanceof KamenRiderDecadeItem.Helmet) {
			riderFolder = "zeztz";
			String decadeDefaultName = DECADE_FORM_DEFAULT_NAMES.getOrDefault(formNbt, "Decade");
			finalDisplayName = !zeztzName.isEmpty() ? zeztzName : decadeDefaultName;
		} else if (helmet.m_41720_() instanceof KamenRiderSayoItem.Helmet) {
			riderFolder = "zeztz";
			finalDisplayName = !zeztzName.isEmpty() ? zeztzName : "Sayo";
		} else if (helmet.m_41720_() instanceof NoiseKnightItem.Helmet) {
			riderFolder = "knight";
			finalDisplayName = !knightName.isEmpty() ? knightName : "Noise Knight";
		} else if (helmet.m_41720_() instanceof YezzItem.Helmet) {
			riderFolder = "knight";
			finalDisplayName = !knightName.isEmpty() ? knightName : "Yezz";
		} else {
			return;
		}

		CompoundTag nbt = helmet.m_41784_();
		boolean isBooster = nbt.m_128471_("booster");
		String chatColourNbt = nbt.m_128461_("chatcolour");
		// For a Decade helmet with form "impact" the key is "zeztz/impact".
		String key = riderFolder + "/" + formNbt;

		String hexColor = "#FFFFFF";

		// An empty form skips the lookup, so the colour stays white unless the form config gives a
		// non-empty colour.
		if (!formNbt.isEmpty() && HelmetFormLoader.FORM_DATA.containsKey(key)) {
			HelmetFormLoader.FormConfig config = HelmetFormLoader.FORM_DATA.get(key);
			if (config.color() != null && !config.color().isEmpty()) {
				hexColor = config.color();
			}
		}

		// A booster flag, a "rainbow" chatcolour tag or a "rainbow" config colour each select the
		// rainbow; for "Clock" (5 chars) the hues are 0, 0.2, 0.4, 0.6 and 0.8, so the last
		// character never wraps back to the first hue, and an empty name yields an empty
		// component.
		if (isBooster || chatColourNbt.equalsIgnoreCase("rainbow") || hexColor.equalsIgnoreCase("rainbow")) {
			// Colour each character with a hue spread across the whole name
			MutableComponent rainbowName = Component.m_237119_();
			for (int i = 0; i < finalDisplayName.length(); i++) {
				float hue = (float) i / finalDisplayName.length();
				// The mask keeps only the RGB bits, dropping the alpha byte that HSBtoRGB sets.
				int rgb = Color.HSBtoRGB(hue, 0.8f, 1.0f);
				rainbowName.m_7220_(Component.m_237113_(String.valueOf(finalDisplayName.charAt(i)))
						.m_130938_(style -> style.m_131148_(TextColor.m_131266_(rgb & 0xFFFFFF))));
			}
			setter.accept(rainbowName);
		} else {
			// If building the coloured component throws, the name is still set, without colour.
			try {
				String finalHex = hexColor;
				Component customName = Component.m_237113_(finalDisplayName)
						.m_130938_(style -> style.m_131148_(TextColor.m_131268_(finalHex)));
				setter.accept(customName);
			} catch (Exception e) {
				setter.accept(Component.m_237113_(finalDisplayName));
			}
		}
	}

	/**
	 * Holds the three names per player UUID in the order nox, zeztz, knight, matching the indexes
	 * 0 to 2 used by get; a put replaces the whole entry.
	 */
	private static class ClientNameCache {
		private static final Map<UUID, String[]> CACHE = new ConcurrentHashMap<>();

		static void put(UUID id, String nox, String zeztz, String knight) {
			CACHE.put(id, new String[]{ nox, zeztz, knight });
		}

		static String get(UUID id, int index, String fallback) {
			String[] entry = id == null ? null : CACHE.get(id);
			return entry != null ? entry[index] : fallback;
		}
	}

	/**
	 * Client only: the rendered name tag gets the same name and colour as the display name.
	 */
	@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ClientEvents {
		@SubscribeEvent(priority = EventPriority.LOWEST)
		public static void onRenderNameTag(RenderNameTagEvent event) {
			if (event.getEntity() instanceof Player player)
				applyCustomName(player, comp -> event.setContent(comp));
		}
	}

	/**
	 * register must be called before maybeBroadcast sends; each registration takes the next
	 * discriminator, so the sync packet gets 0.
	 */
	public static class NetworkHandler {
		private static final String PROTOCOL_VERSION = "1";
		private static int id = 0;
		/**
		 * Both sides accept only protocol "1", so a peer with another version fails the channel
		 * check.
		 */
		public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
				new ResourceLocation("zeztz_extra_capsems", "rider_name_sync"),
				() -> PROTOCOL_VERSION,
				version -> PROTOCOL_VERSION.equals(version),
				version -> PROTOCOL_VERSION.equals(version)
		);

		public static void register() {
			CHANNEL.registerMessage(id++, NameSyncPacket.class, NameSyncPacket::encode, NameSyncPacket::decode,
					NameSyncPacket::handle);
		}

		public static class NameSyncPacket {
			final UUID playerId;
			final String noxName, zeztzName, knightName;

			public NameSyncPacket(UUID playerId, String noxName, String zeztzName, String knightName) {
				this.playerId = playerId;
				this.noxName = noxName;
				this.zeztzName = zeztzName;
				this.knightName = knightName;
			}

			/**
			 * Field order here must match decode: UUID, then nox, zeztz and knight names.
			 */
			public static void encode(NameSyncPacket msg, FriendlyByteBuf buf) {
				buf.m_130077_(msg.playerId);
				buf.m_130070_(msg.noxName);
				buf.m_130070_(msg.zeztzName);
				buf.m_130070_(msg.knightName);
			}

			public static NameSyncPacket decode(FriendlyByteBuf buf) {
				return new NameSyncPacket(buf.m_130259_(), buf.m_130277_(), buf.m_130277_(), buf.m_130277_());
			}

			/**
			 * The cache write is queued onto the main thread instead of running on the network
			 * thread, and the packet is marked handled.
			 */
			public static void handle(NameSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
				ctx.get().enqueueWork(() ->
						ClientNameCache.put(msg.playerId, msg.noxName, msg.zeztzName, msg.knightName)
				);
				ctx.get().setPacketHandled(true);
			}
		}

		/**
		 * Keyed by player UUID. An entry is removed when a client starts tracking that player.
		 */
		private static final Map<UUID, String[]> LAST_BROADCAST = new ConcurrentHashMap<>();

		// Sends the names to tracking clients only when they differ from the last sent values
		static void maybeBroadcast(ServerPlayer player, String nox, String zeztz, String knight) {
			// No entry means nothing was sent yet or a client just began tracking; then all three
			// names are resent even if unchanged.
			String[] last = LAST_BROADCAST.get(player.m_20148_());
			if (last != null && last[0].equals(nox) && last[1].equals(zeztz) && last[2].equals(knight)) return;

			LAST_BROADCAST.put(player.m_20148_(), new String[]{ nox, zeztz, knight });

			// Goes to the player's own client and to every client tracking the player.
			CHANNEL.send(
					PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
					new NameSyncPacket(player.m_20148_(), nox, zeztz, knight)
			);
		}
	}

	/**
	 * Clears the stored knight name and syncs the capability; on the next tick a knight helmet
	 * wearer's watched value changes to "", the name refreshes and "" is broadcast, so the name
	 * tag falls back to "Noise Knight" or "Yezz".
	 */
	public static void execute(Entity entity) {
		if (entity == null) return;
		entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.knight_name = "";
			capability.syncPlayerVariables(entity);
		});
	}
}
