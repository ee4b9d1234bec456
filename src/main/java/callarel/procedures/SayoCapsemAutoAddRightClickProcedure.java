/*
 * Reacts to a right-click with a capsem item by either putting the entity into the armored state
 * tied to the sayo_buckle driver or switching the form of that state. onRightClickItem filters the
 * event by hand and passes it to execute. execute maps the held item's registry name, or the "id"
 * tag of a custom_capsem, to a form string and then picks executeNormalTransform or
 * executeQuickTransform. Both paths read and write the shared player-variables capability: they
 * save the old armor into slot0..slot3, set zeztz_transform, store the inserted capsem in
 * capsem_in_driver and empty the main hand. The normal path spreads its work over three queued
 * delays and keeps animation_playing_protection true in between, while the quick path does
 * everything at once.
 */
package callarel.procedures;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import kamenriderzeztz.KamenRiderZeztzMod;
import kamenriderzeztz.configuration.ZeztzConfigConfiguration;
import kamenriderzeztz.network.KamenRiderZeztzModVariables;
import kamenriderzeztz.procedures.GetAllTransformProcedure;
import kamenriderzeztz.procedures.TransformAnimationPlayProcedure;
import kamenriderzeztz.procedures.TransformNameAnnounceProcedure;
import kamenriderzeztz.procedures.TransformSoundPlayProcedure;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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

@Mod.EventBusSubscriber
public class SayoCapsemAutoAddRightClickProcedure {
	/**
	 * Maps each accepted capsem registry name to the form string written into the helmet's "form"
	 * tag. If the held item's name is absent here and it is not custom_capsem, execute does
	 * nothing.
	 */
	private static final Map<String, String> ALLOWED_REGISTRY_CAPSEMS = new HashMap<>();
	/**
	 * Keyed by the string under "id" in a custom_capsem stack's tag, not by registry name. An id
	 * with no entry here leaves no form selected.
	 */
	private static final Map<String, String> ALLOWED_CUSTOM_CAPSEMS = new HashMap<>();

	static {
		// Holding impact_capsem, for example, yields selectedForm "impact", which later ends up in
		// the helmet's "form" tag.
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:impact_capsem", "impact");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:transform_capsem", "transform");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:wing_capsem", "wing");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:stream_capsem", "stream");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:machinery_capsem", "machinery");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:projection_capsem", "projection");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:recovery_capsem", "recovery");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:barrier_capsem", "barrier");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:wonder_capsem", "wonder");
		ALLOWED_REGISTRY_CAPSEMS.put("kamen_rider_zeztz:gravity_capsem", "gravity");
	}
	/**
	 * The class-level EventBusSubscriber annotation registers this handler, so it runs on every
	 * item right-click without manual registration.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Events whose hand differs from the one m_7655_() returns are dropped before any capsem
		// lookup.
		if (event.getHand() != event.getEntity().m_7655_()) return;
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it shares all logic with the event path except the
	 * hand filter.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Resolves a form from the main-hand stack and dispatches to one of the two transform paths; a
	 * null entity returns at once.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Non-living entities are treated as holding the f_41583_ stack.
		ItemStack mainHandItem = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
		ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(mainHandItem.m_41720_());
		if (itemId == null) return; // item is not registered
		String registryName = itemId.toString();

		String selectedForm = null;

		// custom_capsem is checked first because its form comes from NBT, not from the registry
		// name. A stack with no tag, or with no "id" key, selects nothing.
		if (registryName.equals("kamen_rider_zeztz:custom_capsem")) {
			CompoundTag nbt = mainHandItem.m_41783_();
			if (nbt != null && nbt.m_128441_("id")) {
				String id = nbt.m_128461_("id");
				if (ALLOWED_CUSTOM_CAPSEMS.containsKey(id)) {
					selectedForm = ALLOWED_CUSTOM_CAPSEMS.get(id);
				}
			}
		} else if (ALLOWED_REGISTRY_CAPSEMS.containsKey(registryName)) {
			selectedForm = ALLOWED_REGISTRY_CAPSEMS.get(registryName);
		}

		// A null selectedForm means the held item is not an accepted capsem, and the click is left
		// alone.
		if (selectedForm != null) {
			// The level and coordinates are captured once, here. The delayed steps of the normal
			// path reuse these values even if the entity moves during the wait.
			LevelAccessor world = entity.m_9236_();
			double x = entity.m_20185_();
			double y = entity.m_20186_();
			double z = entity.m_20189_();
			// Decision table: m_6144_ false with QUICK_TRANSFORM off gives the animated normal
			// path. m_6144_ false with QUICK_TRANSFORM on, or m_6144_ true whatever the config,
			// gives the instant quick path.
			if (!entity.m_6144_()) {
				if (!(ZeztzConfigConfiguration.QUICK_TRANSFORM.get() == true)) {
					executeNormalTransform(world, x, y, z, entity, mainHandItem, selectedForm);
				} else {
					executeQuickTransform(world, x, y, z, entity, selectedForm);
				}
			} else {
				executeQuickTransform(world, x, y, z, entity, selectedForm);
			}
		}
	}

	/**
	 * There are two cases, decided by GetAllTransformProcedure. If it reports false and the
	 * capability's driver is sayo_buckle, the entity transforms from scratch. If it reports true
	 * and the head slot holds kamen_rider_sayo_helmet, only the form and the capsem are swapped.
	 * Any other combination does nothing. mainHandItem is the clicked stack, kept so the delayed
	 * task can detect a switch of held item.
	 */
	private static void executeNormalTransform(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack mainHandItem, String selectedForm) {
		if (!(GetAllTransformProcedure.execute(entity))) {
			// If the capability is absent, zeztz_driver is read from a freshly constructed
			// PlayerVariables instead.
			if ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41720_() == ForgeRegistries.ITEMS
					.getValue(new ResourceLocation("zeztz_extra_capsems", "sayo_buckle"))) {
				// @formatter:off
				boolean _setval = true;
				// The protection flag goes true before the animation starts. It stays set until
				// either the last delayed step or the cancel branch clears it.
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.animation_playing_protection = _setval;
							capability.syncPlayerVariables(entity);
						});
				// @formatter:on
				TransformAnimationPlayProcedure.execute(world, entity);
				// After a delay of 28, the item type in the main hand is compared with
				// mainHandItem's. If it still matches, the transform proceeds; otherwise it is
				// abandoned and only the protection flag is reset.
				KamenRiderZeztzMod.queueServerWork(28, () -> {
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41720_() == mainHandItem.m_41720_()) {
						// @formatter:off
						ItemStack _setval1 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						// The stack still in the main hand is recorded as capsem_in_driver before
						// the hand is overwritten. Without this order the capsem would be lost.
						entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.capsem_in_driver = _setval1;
									capability.syncPlayerVariables(entity);
								});
						if (entity instanceof LivingEntity _entity) {
							// The main hand becomes a one-count stack of Blocks.f_50016_. For
							// players, m_6596_ then marks the inventory as changed.
							ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						// @formatter:on
						KamenRiderZeztzMod.queueServerWork(3, () -> {
							// Runs 3 after the capsem is taken, so 31 after the click; the nested
							// sound step comes 10 later, at 41.
							TransformNameAnnounceProcedure.execute(world, x, y, z, entity);
							KamenRiderZeztzMod.queueServerWork(10, () -> {
								TransformSoundPlayProcedure.execute(world, x, y, z, entity);
								// @formatter:off
								ItemStack _setval2 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
								// Current armor is saved into slot3 (head), slot2 (chest), slot1
								// (legs) and slot0 (feet) before it is replaced below. Each write
								// syncs the capability on its own.
								entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.slot3 = _setval2;
											capability.syncPlayerVariables(entity);
										});
								// @formatter:on
								// @formatter:off
								ItemStack _setval3 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
								entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.slot2 = _setval3;
											capability.syncPlayerVariables(entity);
										});
								// @formatter:on
								// @formatter:off
								ItemStack _setval4 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
								entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.slot1 = _setval4;
											capability.syncPlayerVariables(entity);
										});
								// @formatter:on
								// @formatter:off
								ItemStack _setval5 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
								entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.slot0 = _setval5;
											capability.syncPlayerVariables(entity);
										});
								// @formatter:on
								{
									boolean _setval6 = true;
									// zeztz_transform is raised only after all four old pieces
									// have been saved.
									entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.ifPresent(capability -> {
												capability.zeztz_transform = _setval6;
												capability.syncPlayerVariables(entity);
											});
								}
								// Players get the pieces written straight into the f_35975_ list
								// at indices 3 down to 0. Other living entities get the same
								// pieces through m_8061_ with HEAD to FEET.
								if (entity instanceof Player _player) {
									_player.m_150109_().f_35975_
											.set(3, new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_helmet"))));
									_player.m_150109_().f_35975_
											.set(2, new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_chestplate"))));
									_player.m_150109_().f_35975_
											.set(1, new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_leggings"))));
									_player.m_150109_().f_35975_
											.set(0, new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_boots"))));
									// A single m_6596_ call after all four list writes covers the
									// whole armor change.
									_player.m_150109_().m_6596_();
								} else if (entity instanceof LivingEntity _entity) {
									_entity.m_8061_(EquipmentSlot.HEAD,
											new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_helmet"))));
									_entity.m_8061_(EquipmentSlot.CHEST,
											new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_chestplate"))));
									_entity.m_8061_(EquipmentSlot.LEGS,
											new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_leggings"))));
									_entity.m_8061_(EquipmentSlot.FEET,
											new ItemStack(ForgeRegistries.ITEMS
													.getValue(new ResourceLocation("zeztz_extra_capsems",
															"kamen_rider_sayo_boots"))));
								}
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD)
										: ItemStack.f_41583_).m_41784_().m_128359_("form", selectedForm);
								{
									// The flag is cleared only after the new armor and the
									// helmet's "form" tag are in place, which ends the sequence.
									boolean _setval7 = false;
									entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.ifPresent(capability -> {
												capability.animation_playing_protection = _setval7;
												capability.syncPlayerVariables(entity);
											});
								}
							});
						});
					} else {
						{
							// Cancel branch: the held item changed during the wait, so no capsem
							// is taken and no armor changes. Only the flag set before the
							// animation is undone.
							boolean _setval1 = false;
							entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.animation_playing_protection = _setval1;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				});
			}
		} else {
			// Already transformed: this acts only when the head slot holds
			// kamen_rider_sayo_helmet, so it is a form change rather than a fresh transform.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41720_() == ForgeRegistries.ITEMS
							.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_helmet"))) {
				{
					boolean _setval = true;
					entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.animation_playing_protection = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// A failing animation is caught here, so the delayed swap below is still queued.
				// The message is shown only when m_5776_ is false for the player's level.
				try {
					TransformAnimationPlayProcedure.execute(world, entity);
				} catch (Exception e) {
					e.printStackTrace();
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("animation failed to play"), (false));
				}
				KamenRiderZeztzMod.queueServerWork(28, () -> {
					// Same check after a delay of 28 against mainHandItem's item type as in the
					// fresh transform.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == mainHandItem
							.m_41720_()) {
						if (entity instanceof Player _player) {
							// The previous capsem is copied from capsem_in_driver, set to count 1
							// and given back before the field is overwritten in the next step.
							// Reversing that order would hand back the newly clicked capsem
							// instead.
							ItemStack _setstack = (entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsem_in_driver.m_41777_();
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The newly held stack becomes capsem_in_driver, and the hand is cleared
						// the same way as in a fresh transform.
						ItemStack _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.capsem_in_driver = _setval;
									capability.syncPlayerVariables(entity);
								});
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						KamenRiderZeztzMod.queueServerWork(3, () -> {
							TransformNameAnnounceProcedure.execute(world, x, y, z, entity);
							KamenRiderZeztzMod.queueServerWork(10, () -> {
								// The form tag is rewritten on the helmet already worn, and
								// m_41721_(0) is called on all four worn pieces; no armor is
								// replaced in this branch.
								TransformSoundPlayProcedure.execute(world, x, y, z, entity);
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", selectedForm);
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);
								{
									boolean _setval2 = false;
									entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.ifPresent(capability -> {
												capability.animation_playing_protection = _setval2;
												capability.syncPlayerVariables(entity);
											});
								}
								{
									// buttonpresstotal is reset to 0 on a form change, in the same
									// final step that clears the protection flag.
									double _setval3 = 0;
									entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.ifPresent(capability -> {
												capability.buttonpresstotal = _setval3;
												capability.syncPlayerVariables(entity);
											});
								}
							});
						});
					} else {
						{
							// The held item changed during the wait, so nothing is swapped and
							// only the protection flag is cleared.
							boolean _setval = false;
							entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.animation_playing_protection = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				});
			}
		}
	}

	/**
	 * Handles the same two cases as executeNormalTransform, but with no animation, no delays and
	 * no protection flag, so every effect lands in the calling tick. It needs no mainHandItem
	 * because there is no wait after which the held item must be rechecked.
	 */
	private static void executeQuickTransform(LevelAccessor world, double x, double y, double z, Entity entity, String selectedForm) {
		// Counter that selects armor indices 0 to 3 in the loop below.
		double i = 0;

		if (!(GetAllTransformProcedure.execute(entity))) {
			if ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41720_() == ForgeRegistries.ITEMS
					.getValue(new ResourceLocation("zeztz_extra_capsems", "sayo_buckle"))) {
				// @formatter:off
				ItemStack _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				// Old armor is saved to slot3..slot0 exactly as in the normal path, before the
				// replacement pieces are written.
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot3 = _setval;
							capability.syncPlayerVariables(entity);
						});
				// @formatter:on
				// @formatter:off
				ItemStack _setval2 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot2 = _setval2;
							capability.syncPlayerVariables(entity);
						});
				// @formatter:on
				// @formatter:off
				ItemStack _setval3 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot1 = _setval3;
							capability.syncPlayerVariables(entity);
						});
				// @formatter:on
				// @formatter:off
				ItemStack _setval4 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.slot0 = _setval4;
							capability.syncPlayerVariables(entity);
						});
				// @formatter:on
				{
					boolean _setval6 = true;
					entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.zeztz_transform = _setval6;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof Player _player) {
					_player.m_150109_().f_35975_
							.set(3, new ItemStack(ForgeRegistries.ITEMS
									.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_helmet"))));
					_player.m_150109_().f_35975_
							.set(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(
									"zeztz_extra_capsems", "kamen_rider_sayo_chestplate"))));
					_player.m_150109_().f_35975_
							.set(1, new ItemStack(ForgeRegistries.ITEMS
									.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_leggings"))));
					_player.m_150109_().f_35975_
							.set(0, new ItemStack(ForgeRegistries.ITEMS
									.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_boots"))));
					// One m_6596_ call after the four list writes, as in the normal path.
					_player.m_150109_().m_6596_();
				} else if (entity instanceof LivingEntity _entity) {
					_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS
							.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_helmet"))));
					_entity.m_8061_(EquipmentSlot.CHEST,
							new ItemStack(ForgeRegistries.ITEMS.getValue(
									new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_chestplate"))));
					_entity.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS
							.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_leggings"))));
					_entity.m_8061_(EquipmentSlot.FEET, new ItemStack(
							ForgeRegistries.ITEMS.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_boots"))));
				}
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
						.m_41784_().m_128359_("form", selectedForm);
				// @formatter:off
				ItemStack _setval5 = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				// Here capsem_in_driver is set after the armor swap and form tag, the reverse of
				// the normal path's order. The main hand is cleared right after.
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.capsem_in_driver = _setval5;
							capability.syncPlayerVariables(entity);
						});
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// @formatter:on
				i = 0;
				// Four passes with i = 0, 1, 2, 3 each pick an armor slot through m_20744_ with
				// Type.ARMOR and call m_41663_ twice on it, with two Enchantments entries and
				// argument 10. The normal fresh transform has no such step.
				for (int index0 = 0; index0 < 4; index0++) {
					(entity instanceof LivingEntity _livEnt
							? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (i)))
							: ItemStack.f_41583_).m_41663_(Enchantments.f_44963_, 10);
					(entity instanceof LivingEntity _livEnt
							? _livEnt.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (i)))
							: ItemStack.f_41583_).m_41663_(Enchantments.f_44975_, 10);
					i = i + 1;
				}
				// The sound plays last, once the armor and capsem state are already set.
				TransformSoundPlayProcedure.execute(world, x, y, z, entity);
			}
		} else {

			// Form change without animation: the tag and m_41721_(0) updates come first, then the
			// old capsem is returned before capsem_in_driver is overwritten.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD)
				: ItemStack.f_41583_)
						.m_41720_() == ForgeRegistries.ITEMS
								.getValue(new ResourceLocation("zeztz_extra_capsems", "kamen_rider_sayo_helmet"))) {

				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128359_("form", selectedForm);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41721_(0);
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41721_(0);

				if (entity instanceof Player _player) {
					// Read before the field is replaced a few steps below, so the player gets the
					// previous capsem, not the one just clicked.
					ItemStack _setstack = (entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsem_in_driver.m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}

				ItemStack _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.capsem_in_driver = _setval;
					capability.syncPlayerVariables(entity);
				});
				// Clearing the hand after capsem_in_driver is set keeps the clicked capsem stored
				// in the capability.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Here buttonpresstotal is reset after the sound, and no protection flag is
				// touched because this path never sets one.
				TransformSoundPlayProcedure.execute(world, x, y, z, entity);
				{
					double _setval1 = 0;
					entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.buttonpresstotal = _setval1;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
