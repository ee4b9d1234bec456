/*
 * Reacts to a player right-clicking with one of the listed capsem or rider card items in the main
 * hand, either transforming into the Decade armor or changing its form. onRightClickItem and the
 * public execute both reach the private execute, which looks up the held item's registry id in
 * CARD_DATA and passes the entry to executeQuickTransform. That method picks between a first
 * transformation, which needs the Decadriver stored in the player-variables capability and
 * GetAllTransformProcedure returning false, and a card swap, which needs the Decade helmet already
 * worn. Both paths write the card's tags into the helmet NBT, store the used card in
 * capsem_in_driver, replace the main-hand stack and play the card's sound.
 */
package callarel.procedures;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;
import kamenriderzeztz.procedures.GetAllTransformProcedure;
import kamenriderzeztz.procedures.TransformSoundPlayProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

import callarel.init.CallaRelModItems;

@Mod.EventBusSubscriber
public class KamenRiderDecadeCardAutoAddProcedure {

	/**
	 * Keyed by the full registry id string in namespace:path form, as ResourceLocation.toString
	 * produces it; an item whose id is not a key is ignored by execute and counts as having no
	 * category in isLockSatisfied.
	 */
	private static final Map<String, CardData> CARD_DATA = new HashMap<>();

	static {
		// Argument order is form, model, booster, zeroider, category, sound id and lockToGroup;
		// form and model become helmet NBT strings, while category matters only for the lock
		// check.
		CARD_DATA.put("zeztz_extra_capsems:decade_capsem_card",
				new CardData("decade", "skin", false, false, "decade", "zeztz_extra_capsems:decade_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:impact_capsem_card",
				new CardData("impact", "zeztz", false, false, "physicam", "kamen_rider_zeztz:impact_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:transform_capsem_card", new CardData("transform", "zeztz", false, false,
				"physicam", "kamen_rider_zeztz:transform_henshin", false));
		CARD_DATA.put("zeztz_extra_capsems:wing_capsem_card",
				new CardData("wing", "zeztz", false, false, "physicam", "kamen_rider_zeztz:wing_henshin", false));
		CARD_DATA.put("zeztz_extra_capsems:stream_capsem_card", new CardData("stream", "zeztz", false, false,
				"technolom", "kamen_rider_zeztz:stream_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:machinery_capsem_card", new CardData("machinery", "zeztz", false, false,
				"technolom", "kamen_rider_zeztz:machinery_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:projection_capsem_card", new CardData("projection", "zeztz", false, false,
				"technolom", "kamen_rider_zeztz:projection_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:recovery_capsem_card", new CardData("recovery", "zeztz", false, false,
				"esprim", "kamen_rider_zeztz:recovery_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:barrier_capsem_card", new CardData("barrier", "zeztz", false, false,
				"esprim", "kamen_rider_zeztz:barrier_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:wonder_capsem_card", new CardData("wonder", "zeztz", false, false,
				"paradigm", "kamen_rider_zeztz:wonder_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:gravity_capsem_card", new CardData("gravity", "zeztz", false, false,
				"paradigm", "kamen_rider_zeztz:gravity_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:plasma_capsem_card", new CardData("plasma", "zeztz", false, false, "plasma",
				"kamen_rider_zeztz:plasma_transform", false));

		// booster_capsem_card 不写入 form 和 model，只设置 booster 标记。
		CARD_DATA.put("zeztz_extra_capsems:booster_capsem_card",
				new CardData(null, null, true, false, "booster", "kamen_rider_zeztz:booster_transform", false));

		// plamsa_booster_rider_card 直接写入 plasma_booster 形态，使用 booster_transform 音效。
		CARD_DATA.put("zeztz_extra_capsems:plamsa_booster_rider_card", new CardData("plasma_booster", "zeztz", true,
				false, "plasma", "kamen_rider_zeztz:booster_transform", false));

		// The three lord entries share the lord category, so a lord card with lockToGroup set
		// would accept any of them already stored in the driver.
		CARD_DATA.put("zeztz_extra_capsems:nox_knight_rider_card",
				new CardData("nox_knight", "knight", false, false, "knight", "kamen_rider_zeztz:erase_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:lord_3_rider_card",
				new CardData("extra", "knight", false, false, "lord", "kamen_rider_zeztz:extra_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:lord_5_rider_card",
				new CardData("shock", "knight", false, false, "lord", "kamen_rider_zeztz:shock_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:lord_6_rider_card",
				new CardData("panic", "knight", false, false, "lord", "kamen_rider_zeztz:panic_transform", false));
		CARD_DATA.put("zeztz_extra_capsems:shadow_capsem_card",
				new CardData("shadow", "nox", false, false, "shadow", "kamen_rider_zeztz:shadow_transform", false));
	}

	/**
	 * Registered through the class-level subscriber annotation, which is why the handler is
	 * static.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Forge can post this event once for each hand. Returning unless the event hand equals the
		// hand the entity reports keeps one click from running the transform twice.
		if (event.getHand() != event.getEntity().m_7655_()) {
			return;
		}
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it acts on whatever the entity holds in its main
	 * hand at that moment.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Only a LivingEntity has a held stack to read; any other entity uses the constant
		// fallback stack.
		ItemStack mainHandItem = (entity instanceof LivingEntity _livEnt) ? _livEnt.m_21205_() : ItemStack.f_41583_;
		ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(mainHandItem.m_41720_());
		if (itemId == null)
			return;
		// Any item that is not a card key stops here, so for ordinary right-clicks the handler
		// does only this map lookup.
		CardData card = CARD_DATA.get(itemId.toString());
		if (card == null)
			return;
		// The position is read once and passed down, so the sound plays where the entity stood
		// when it clicked.
		LevelAccessor world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		executeQuickTransform(world, x, y, z, entity, mainHandItem, card);
	}

	/**
	 * Returns whether the swap path may apply the card. A card with lockToGroup set needs the card
	 * in capsem_in_driver to be a CARD_DATA entry of the same category. For example, a locked
	 * lord_5 card passes while lord_3 is stored and fails while impact (category physicam) is
	 * stored.
	 */
	private static boolean isLockSatisfied(Entity entity, CardData card) {
		if (!card.lockToGroup)
			return true; // 不锁定的卡片无条件通过
		// If the capability is absent, orElse supplies a new PlayerVariables; an empty or null
		// stored stack rejects a locked card.
		ItemStack currentCardStack = entity
				.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables()).capsem_in_driver;
		if (currentCardStack == null || currentCardStack.m_41619_())
			return false;
		ResourceLocation currentId = ForgeRegistries.ITEMS.getKey(currentCardStack.m_41720_());
		if (currentId == null)
			return false;
		CardData currentCard = CARD_DATA.get(currentId.toString());
		// A stored item that is not a card key, or whose entry has no category, never satisfies a
		// lock.
		if (currentCard != null && currentCard.category != null) {
			return currentCard.category.equals(card.category);
		}
		return false;
	}

	/**
	 * Plays the card's own sound at volume 0.5 and pitch 1.0 on the PLAYERS source. If the sound
	 * id is null, empty, unparsable or not a registered sound event, it falls back to
	 * TransformSoundPlayProcedure rather than staying silent.
	 */
	private static void playCardSound(LevelAccessor world, double x, double y, double z, Entity entity, CardData card) {
		if (card.sound != null && !card.sound.isEmpty()) {
			ResourceLocation soundId = ResourceLocation.m_135820_(card.sound);
			SoundEvent soundEvent = soundId != null ? ForgeRegistries.SOUND_EVENTS.getValue(soundId) : null;
			if (soundEvent != null) {
				world.m_5594_(null, BlockPos.m_274561_(x, y, z), soundEvent, SoundSource.PLAYERS, 0.5f, 1.0f);
				// Returning here keeps the default sound from playing on top of the card sound.
				return;
			}
		}
		// 回退到默认音效
		TransformSoundPlayProcedure.execute(world, x, y, z, entity);
	}

	/**
	 * Runs one of two exclusive paths. Any other combination of transform state, driver and helmet
	 * does nothing, and a failed lock check stops the swap path before any state changes.
	 */
	private static void executeQuickTransform(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack, CardData card) {
		double _setval = 0;
		if (!GetAllTransformProcedure.execute(entity)) {
			if ((entity
					.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41720_() == CallaRelModItems.DECADRIVER.get()) {
				// Saves the worn armor before it is overwritten: head to slot3, chest to slot2,
				// legs to slot1 and feet to slot0. Each assignment syncs on its own.
				ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.slot3 = _setstack;capability.syncPlayerVariables(entity);});
				ItemStack _setstack2 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.slot2 = _setstack2;capability.syncPlayerVariables(entity);});
				ItemStack _setstack3 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.slot1 = _setstack3;capability.syncPlayerVariables(entity);});
				ItemStack _setstack4 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.slot0 = _setstack4;capability.syncPlayerVariables(entity);});
				boolean zeztz_transform = true;
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.zeztz_transform = zeztz_transform;capability.syncPlayerVariables(entity);});
				// For players, the armor list is written by index from 3 (head) down to 0 (feet),
				// matching the slots saved above, and the inventory is marked changed; other
				// living entities use the equipment-slot setter.
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_.set(3, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_HELMET.get()));
					_player.m_150109_().f_35975_.set(2, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_CHESTPLATE.get()));
					_player.m_150109_().f_35975_.set(1, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_LEGGINGS.get()));
					_player.m_150109_().f_35975_.set(0, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_BOOTS.get()));
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_HELMET.get()));
					_entity.m_8061_(EquipmentSlot.CHEST,	new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_CHESTPLATE.get()));
					_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_LEGGINGS.get()));
					_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(CallaRelModItems.KAMEN_RIDER_DECADE_BOOTS.get()));
				}
				// This must come after equipping, so the tags land on the new Decade helmet and
				// not on the armor that was just saved.
				applyCardToHelmet(entity, card);
				// The card is read from the main hand before that hand is replaced below; in the
				// other order, capsem_in_driver would store the replacement stack.
				ItemStack _setstack5 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.capsem_in_driver = _setstack5;capability.syncPlayerVariables(entity);});
				if (entity instanceof LivingEntity _entity) {
					// Sets the main hand to a one-count stack of this block's item, which takes
					// the card out of the hand.
					ItemStack _setstack6 = new ItemStack(Blocks.f_50016_).m_41777_();
					_setstack6.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack6);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				_setval = 0;
				// The counter walks armor indices 0 to 3 and adds two enchantments at level 10 to
				// each newly equipped piece.
				for (int index0 = 0; index0 < 4; index0++) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) _setval))
							: ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) _setval))
							: ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
					_setval = _setval + 1;
				}
				playCardSound(world, x, y, z, entity, card);
			}
		} else {
			// The swap path needs the Decade helmet, because applyCardToHelmet writes its tags on
			// the head stack.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41720_() == CallaRelModItems.KAMEN_RIDER_DECADE_HELMET.get()) {
				if (!isLockSatisfied(entity, card)) {
					return;
				}
				applyCardToHelmet(entity, card);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
				if (entity instanceof Player _player) {
					// Before capsem_in_driver is overwritten, the previously stored card goes back
					// to the player as a one-count copy. Nothing is given for an empty stored
					// stack or one holding the block item used to clear the hand. Only players get
					// the card back.
					ItemStack _stktoshrink=(entity
							.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsem_in_driver;
					if (!_stktoshrink.m_41619_() && _stktoshrink.m_41720_() != Blocks.f_50016_.m_5456_()) {
						ItemStack _setstack = _stktoshrink.m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				// Same order as the first path: read the new card from the hand, then replace the
				// hand.
				ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.capsem_in_driver = _setstack;capability.syncPlayerVariables(entity);});
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack1 = new ItemStack(Blocks.f_50016_).m_41777_();
					_setstack1.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack1);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				playCardSound(world, x, y, z, entity, card);
				double _setval1 = 0;
				// buttonpresstotal is reset to 0 only on a successful swap.
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {capability.buttonpresstotal = _setval1;capability.syncPlayerVariables(entity);});
			}
		}
	}

	/**
	 * Writes the card's fields as helmet NBT. A null field leaves its tag unchanged, and an empty
	 * head slot ends the method. For example, the booster card has no form: on a helmet whose form
	 * is plasma it sets form to plasma_booster, while on impact it leaves the form alone; in both
	 * cases it sets booster true and zeroider false.
	 */
	private static void applyCardToHelmet(Entity entity, CardData card) {
		ItemStack helmet = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
		if (helmet.m_41619_())
			return;

		if (card.form != null) {
			helmet.m_41784_().m_128359_("form", card.form);
		} else if (Boolean.TRUE.equals(card.booster) && "plasma".equals(helmet.m_41784_().m_128461_("form"))) {
			// 不带 form 的 booster 卡在 plasma 形态上升级为 plasma_booster，其余形态保持不变。
			helmet.m_41784_().m_128359_("form", "plasma_booster");
		}
		// Every entry sets non-null booster and zeroider values, so those two tags are always
		// rewritten, mostly to false.
		if (card.model != null)
			helmet.m_41784_().m_128359_("model", card.model);
		if (card.booster != null)
			helmet.m_41784_().m_128379_("booster", card.booster);
		if (card.zeroider != null)
			helmet.m_41784_().m_128379_("zeroider", card.zeroider);
	}

	/**
	 * Immutable data for one card. The Boolean fields are objects so that null can mean the tag is
	 * left untouched.
	 */
	private static class CardData {
		final String form;
		final String model;
		final Boolean booster;
		final Boolean zeroider;
		/**
		 * category is never written to the helmet; it only groups cards for the lock check.
		 */
		final String category;
		final String sound;
		/** 是否要求驱动器中已有同一类别的卡片 */
		final boolean lockToGroup;

		CardData(String form, String model, Boolean booster, Boolean zeroider, String category, String sound,
				boolean lockToGroup) {
			this.form = form;
			this.model = model;
			this.booster = booster;
			this.zeroider = zeroider;
			this.category = category;
			this.sound = sound;
			this.lockToGroup = lockToGroup;
		}
	}
}
