/*
 * Plays an announcement sound on the client when the ability key is pressed while the Decade
 * helmet is worn. The key handler filters out open screens, modifier keys, other keys and
 * non-press actions, then enforces a 1.5-second cooldown. execute checks the helmet, reads the
 * card held in the driver from the player capability, maps that card's item id to a sound id and
 * plays it. The cooldown timestamp moves only when execute reports that a sound played.
 */
package callarel.procedures;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

import kamenriderzeztz.init.KamenRiderZeztzModKeyMappings;
import kamenriderzeztz.network.KamenRiderZeztzModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import callarel.init.CallaRelModItems;

@Mod.EventBusSubscriber(modid = "zeztz_extra_capsems", value = Dist.CLIENT)
public class CustomKeybindOverwriteSoundStuffProcedure {

	/**
	 * Shared by all key events on the client; 0 lets the first press through at once.
	 */
	private static long lastSoundPlayTime = 0;
	private static final long COOLDOWN_MS = 1500;

	/**
	 * Maps a card's registry id to the sound id it triggers; several cards can share one sound,
	 * and a card missing from this map plays nothing.
	 */
	private static final Map<String, String> CARD_SOUNDS = new HashMap<>();
	static {
		CARD_SOUNDS.put("zeztz_extra_capsems:decade_capsem_card", "zeztz_extra_capsems:decade");
		CARD_SOUNDS.put("zeztz_extra_capsems:impact_capsem_card", "kamen_rider_zeztz:impact");
		CARD_SOUNDS.put("zeztz_extra_capsems:transform_capsem_card", "kamen_rider_zeztz:transform_announcement");
		CARD_SOUNDS.put("zeztz_extra_capsems:wing_capsem_card", "kamen_rider_zeztz:wing_announcement");
		CARD_SOUNDS.put("zeztz_extra_capsems:stream_capsem_card", "kamen_rider_zeztz:stream");
		CARD_SOUNDS.put("zeztz_extra_capsems:machinery_capsem_card", "kamen_rider_zeztz:machinery");
		CARD_SOUNDS.put("zeztz_extra_capsems:projection_capsem_card", "kamen_rider_zeztz:projection");
		CARD_SOUNDS.put("zeztz_extra_capsems:recovery_capsem_card", "kamen_rider_zeztz:recovery");
		CARD_SOUNDS.put("zeztz_extra_capsems:barrier_capsem_card", "kamen_rider_zeztz:barrier");
		CARD_SOUNDS.put("zeztz_extra_capsems:wonder_capsem_card", "kamen_rider_zeztz:wonder");
		CARD_SOUNDS.put("zeztz_extra_capsems:gravity_capsem_card", "kamen_rider_zeztz:gravity");
		CARD_SOUNDS.put("zeztz_extra_capsems:plasma_capsem_card", "kamen_rider_zeztz:plasma");
		CARD_SOUNDS.put("zeztz_extra_capsems:booster_capsem_card", "kamen_rider_zeztz:booster");
		CARD_SOUNDS.put("zeztz_extra_capsems:plamsa_booster_rider_card", "kamen_rider_zeztz:booster");
		CARD_SOUNDS.put("zeztz_extra_capsems:nox_knight_rider_card", "kamen_rider_zeztz:erase");
		CARD_SOUNDS.put("zeztz_extra_capsems:lord_3_rider_card", "kamen_rider_zeztz:extra");
		CARD_SOUNDS.put("zeztz_extra_capsems:lord_5_rider_card", "kamen_rider_zeztz:shock");
		CARD_SOUNDS.put("zeztz_extra_capsems:lord_6_rider_card", "kamen_rider_zeztz:panic");
		CARD_SOUNDS.put("zeztz_extra_capsems:shadow_capsem_card", "kamen_rider_zeztz:shadow");
	}

	@SubscribeEvent
	public static void onKeyInput(InputEvent.Key event) {
		// Ignorar si hay alguna GUI abierta (inventario, chat, etc.)
		if (Minecraft.m_91087_().f_91080_ != null)
			return;
		// Ignorar si hay modificadores primarios presionados
		int modifiers = event.getModifiers();
		// Any Shift, Control or Alt held with the key suppresses the sound.
		if ((modifiers & (GLFW.GLFW_MOD_SHIFT | GLFW.GLFW_MOD_CONTROL | GLFW.GLFW_MOD_ALT)) != 0)
			return;

		// Matches the raw key and scan code against the ability key mapping, so a rebound key is
		// followed.
		if (KamenRiderZeztzModKeyMappings.ZEZTZ_ABILITY_KEY.m_90832_(event.getKey(), event.getScanCode())) {
			// Only the initial press counts; repeats and releases are ignored.
			if (event.getAction() == GLFW.GLFW_PRESS) {
				long currentTime = System.currentTimeMillis();
				// Example: a sound at 10000 ms blocks a press at 11000 ms (1000 < 1500), while a
				// press at 11500 ms goes through.
				if (currentTime - lastSoundPlayTime < COOLDOWN_MS)
					return;
				LocalPlayer player = Minecraft.m_91087_().f_91074_;
				if (player != null && execute(player)) {
					// A failed attempt leaves the timestamp alone, so it does not start the
					// cooldown.
					lastSoundPlayTime = currentTime;
				}
			}
		}
	}

	/**
	 * Returns true only when a sound was actually handed to the player; every check that fails
	 * returns false and plays nothing.
	 */
	public static boolean execute(LocalPlayer player) {
		if (player == null) {
			return false;
		}

		// Verificar si tiene el helmet Decade equipado
		ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
		// Comparison is by item identity, so any other helmet or an empty head slot stops here.
		if (helmet.m_41720_() != CallaRelModItems.KAMEN_RIDER_DECADE_HELMET.get()) {
			return false;
		}

		// A missing capability yields null rather than an exception, and that null is handled
		// next.
		KamenRiderZeztzModVariables.PlayerVariables variables = player.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(null);
		if (variables == null) {
			return false;
		}

		ItemStack currentCard = variables.capsem_in_driver;
		// An empty driver slot, or one never filled, has no card to announce.
		if (currentCard == null || currentCard.m_41619_()) {
			return false;
		}

		ResourceLocation cardId = ForgeRegistries.ITEMS.getKey(currentCard.m_41720_());
		if (cardId == null) {
			return false;
		}

		// Lookup uses the full namespaced id string, matching the keys in CARD_SOUNDS.
		String soundKey = CARD_SOUNDS.get(cardId.toString());
		if (soundKey == null) {
			return false;
		}

		ResourceLocation soundId = ResourceLocation.m_135820_(soundKey);
		// A malformed sound id or one not in the sound registry leads to false rather than an
		// error.
		SoundEvent soundEvent = soundId != null ? ForgeRegistries.SOUND_EVENTS.getValue(soundId) : null;
		if (soundEvent == null) {
			return false;
		}

		// Called with 0.5 and 1.0 as the two float arguments alongside the sound event.
		player.m_5496_(soundEvent, 0.5f, 1.0f);
		return true;
	}
}
