/*
 * Declares the mod's items as deferred registry entries: each field queues an id with a supplier,
 * Forge runs the suppliers when the item registry is filled, and after that get() on the field
 * returns the one registered instance. Armor comes in sets of four pieces, each piece built from a
 * nested class of one item class, and most sets follow a driver or buckle item. The rest are
 * weapons and card items. CallaRelModTabs reads some of these fields to fill its tab.
 */
package callarel.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import callarel.item.BarrierCapsemCardItem;
import callarel.item.BoosterCapsemCardItem;
import callarel.item.BreakamZeztzerSwordItem;
import callarel.item.ClockDriverItem;
import callarel.item.DecadeCapsemCardItem;
import callarel.item.DecadriverItem;
import callarel.item.DualZeztzDriverItem;
import callarel.item.GearBreakerItem;
import callarel.item.GravityCapsemCardItem;
import callarel.item.ImpactCapsemCardItem;
import callarel.item.KamenRiderClockItem;
import callarel.item.KamenRiderDecadeItem;
import callarel.item.KamenRiderDualZeztzArmorItem;
import callarel.item.KamenRiderLadyArmorItem;
import callarel.item.KamenRiderSakuraItem;
import callarel.item.KamenRiderSayoItem;
import callarel.item.KamenRiderZeztzDawnItem;
import callarel.item.LadyDriverItem;
import callarel.item.Lord3RiderCardItem;
import callarel.item.Lord5RiderCardItem;
import callarel.item.Lord6RiderCardItem;
import callarel.item.MachineryCapsemCardItem;
import callarel.item.NoiseInvokerItem;
import callarel.item.NoiseKnightItem;
import callarel.item.NoxKnightRiderCardItem;
import callarel.item.PlamsaBoosterRiderCardItem;
import callarel.item.PlasmaCapsemCardItem;
import callarel.item.ProjectionCapsemCardItem;
import callarel.item.RandomRiderCardItem;
import callarel.item.RecoveryCapsemCardItem;
import callarel.item.SakuraDriverItem;
import callarel.item.SakuraScytheItem;
import callarel.item.SayoBuckleItem;
import callarel.item.ShadowCapsemCardItem;
import callarel.item.StreamCapsemCardItem;
import callarel.item.TransformCapsemCardItem;
import callarel.item.WingCapsemCardItem;
import callarel.item.WonderCapsemCardItem;
import callarel.item.YezzDriverItem;
import callarel.item.YezzItem;

public class CallaRelModItems {

	/**
	 * Entries join the item registry only after this DeferredRegister is attached to the mod event
	 * bus. The namespace string must match the modid used in ClientEvents and CallaRelModTabs,
	 * because every id below becomes zeztz_extra_capsems:<name>, and that full id is what saves,
	 * models and translations use.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"zeztz_extra_capsems");

	/**
	 * The lambda defers construction: new NoiseInvokerItem() runs during registration, not when
	 * this class loads, and calling get() on the returned RegistryObject before that point fails.
	 * Registering the same name twice in this register throws.
	 */
	public static final RegistryObject<Item> NOISE_INVOKER = REGISTRY.register("noise_invoker",
			() -> new NoiseInvokerItem());

	/**
	 * Each slot gets its own item, built from its own nested class of NoiseKnightItem; the four
	 * ids share a prefix and differ only in the slot suffix, as in noise_knight_helmet and
	 * noise_knight_boots.
	 */
	public static final RegistryObject<Item> NOISE_KNIGHT_HELMET = REGISTRY.register("noise_knight_helmet",
			() -> new NoiseKnightItem.Helmet());

	public static final RegistryObject<Item> NOISE_KNIGHT_CHESTPLATE = REGISTRY.register("noise_knight_chestplate",
			() -> new NoiseKnightItem.Chestplate());

	public static final RegistryObject<Item> NOISE_KNIGHT_LEGGINGS = REGISTRY.register("noise_knight_leggings",
			() -> new NoiseKnightItem.Leggings());

	public static final RegistryObject<Item> NOISE_KNIGHT_BOOTS = REGISTRY.register("noise_knight_boots",
			() -> new NoiseKnightItem.Boots());
	
	/**
	 * Driver and armor fields are grouped per set. Static initialisation runs them top to bottom,
	 * and that is also the order in which the entries are queued in this register.
	 */
	public static final RegistryObject<Item> LADY_DRIVER = REGISTRY.register("lady_driver",
			() -> new LadyDriverItem());

	/**
	 * Splitting the line before .register changes nothing. The id comes from the string argument,
	 * never from the field name, so renaming the field keeps the item, while editing the string
	 * creates a new id and leaves stacks saved under the old id without a match.
	 */
	public static final RegistryObject<Item> KAMEN_RIDER_LADY_ARMOR_HELMET = REGISTRY
			.register("kamen_rider_lady_armor_helmet", () -> new KamenRiderLadyArmorItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_LADY_ARMOR_CHESTPLATE = REGISTRY
			.register("kamen_rider_lady_armor_chestplate", () -> new KamenRiderLadyArmorItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_LADY_ARMOR_LEGGINGS = REGISTRY
			.register("kamen_rider_lady_armor_leggings", () -> new KamenRiderLadyArmorItem.Leggings());

	public static final RegistryObject<Item> KAMEN_RIDER_LADY_ARMOR_BOOTS = REGISTRY
			.register("kamen_rider_lady_armor_boots", () -> new KamenRiderLadyArmorItem.Boots());
	
	/**
	 * CallaRelModTabs passes a stack of this item to its builder and places it first among the ten
	 * items it lists.
	 */
	public static final RegistryObject<Item> DUAL_ZEZTZ_DRIVER = REGISTRY.register("dual_zeztz_driver",
			() -> new DualZeztzDriverItem());

	public static final RegistryObject<Item> KAMEN_RIDER_DUAL_ZEZTZ_ARMOR_HELMET = REGISTRY
			.register("kamen_rider_dual_zeztz_armor_helmet", () -> new KamenRiderDualZeztzArmorItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_DUAL_ZEZTZ_ARMOR_CHESTPLATE = REGISTRY
			.register("kamen_rider_dual_zeztz_armor_chestplate", () -> new KamenRiderDualZeztzArmorItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_DUAL_ZEZTZ_ARMOR_LEGGINGS = REGISTRY
			.register("kamen_rider_dual_zeztz_armor_leggings", () -> new KamenRiderDualZeztzArmorItem.Leggings());

	public static final RegistryObject<Item> KAMEN_RIDER_DUAL_ZEZTZ_ARMOR_BOOTS = REGISTRY
			.register("kamen_rider_dual_zeztz_armor_boots", () -> new KamenRiderDualZeztzArmorItem.Boots());
	
	/**
	 * Like the other drivers, CLOCK_DRIVER is in the CallaRelModTabs list; its armor pieces below
	 * are not.
	 */
	public static final RegistryObject<Item> CLOCK_DRIVER = REGISTRY.register("clock_driver",
			() -> new ClockDriverItem());

	public static final RegistryObject<Item> KAMEN_RIDER_CLOCK_HELMET = REGISTRY.register("kamen_rider_clock_helmet",
			() -> new KamenRiderClockItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_CLOCK_CHESTPLATE = REGISTRY
			.register("kamen_rider_clock_chestplate", () -> new KamenRiderClockItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_CLOCK_LEGGINGS = REGISTRY
			.register("kamen_rider_clock_leggings", () -> new KamenRiderClockItem.Leggings());

	public static final RegistryObject<Item> KAMEN_RIDER_CLOCK_BOOTS = REGISTRY.register("kamen_rider_clock_boots",
			() -> new KamenRiderClockItem.Boots());
	
	/**
	 * ClientEvents separately loads a model at item/gear_breaker2. That location differs from this
	 * id, so registration does not link the two.
	 */
	public static final RegistryObject<Item> GEAR_BREAKER = REGISTRY.register("gear_breaker", () -> new GearBreakerItem());
	
	/**
	 * Like the noise_knight set, the Yezz armor ids drop the kamen_rider_ prefix used by most
	 * other sets, so they start with yezz_.
	 */
	public static final RegistryObject<Item> YEZZ_DRIVER = REGISTRY.register("yezz_driver", () -> new YezzDriverItem());

	public static final RegistryObject<Item> YEZZ_HELMET = REGISTRY.register("yezz_helmet", () -> new YezzItem.Helmet());

	public static final RegistryObject<Item> YEZZ_CHESTPLATE = REGISTRY.register("yezz_chestplate",
			() -> new YezzItem.Chestplate());

	public static final RegistryObject<Item> YEZZ_LEGGINGS = REGISTRY.register("yezz_leggings",
			() -> new YezzItem.Leggings());

	public static final RegistryObject<Item> YEZZ_BOOTS = REGISTRY.register("yezz_boots", () -> new YezzItem.Boots());
	
	/**
	 * SAKURA_DRIVER and SAKURA_SCYTHE are both in the CallaRelModTabs list, the driver second and
	 * the scythe ninth.
	 */
	public static final RegistryObject<Item> SAKURA_DRIVER = REGISTRY.register("sakura_driver", () -> new SakuraDriverItem());

	public static final RegistryObject<Item> KAMEN_RIDER_SAKURA_HELMET = REGISTRY.register("kamen_rider_sakura_helmet",
			() -> new KamenRiderSakuraItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_SAKURA_CHESTPLATE = REGISTRY
			.register("kamen_rider_sakura_chestplate", () -> new KamenRiderSakuraItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_SAKURA_LEGGINGS = REGISTRY
			.register("kamen_rider_sakura_leggings", () -> new KamenRiderSakuraItem.Leggings());

	public static final RegistryObject<Item> KAMEN_RIDER_SAKURA_BOOTS = REGISTRY.register("kamen_rider_sakura_boots",
			() -> new KamenRiderSakuraItem.Boots());
	
	public static final RegistryObject<Item> SAKURA_SCYTHE = REGISTRY.register("sakura_scythe", () -> new SakuraScytheItem());
	
	/**
	 * As with GEAR_BREAKER, ClientEvents adds a separate model, item/breakam_zeztzer_sword2, next
	 * to this item's id.
	 */
	public static final RegistryObject<Item> BREAKAM_ZEZTZER_SWORD = REGISTRY.register("breakam_zeztzer_sword", () -> new BreakamZeztzerSwordItem());
	
	/**
	 * The Zeztz Dawn armor pieces follow the same pattern of one nested class per slot. None of
	 * the armor items in this class appear in the CallaRelModTabs list.
	 */
	public static final RegistryObject<Item> KAMEN_RIDER_ZEZTZ_DAWN_HELMET = REGISTRY
			.register("kamen_rider_zeztz_dawn_helmet", () -> new KamenRiderZeztzDawnItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_ZEZTZ_DAWN_CHESTPLATE = REGISTRY
			.register("kamen_rider_zeztz_dawn_chestplate", () -> new KamenRiderZeztzDawnItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_ZEZTZ_DAWN_LEGGINGS = REGISTRY
			.register("kamen_rider_zeztz_dawn_leggings", () -> new KamenRiderZeztzDawnItem.Leggings());

	public static final RegistryObject<Item> KAMEN_RIDER_ZEZTZ_DAWN_BOOTS = REGISTRY
			.register("kamen_rider_zeztz_dawn_boots", () -> new KamenRiderZeztzDawnItem.Boots());

	/**
	 * The id is decadriver, with no underscore, while the armor ids spell decade; lookups must use
	 * these exact strings.
	 */
	public static final RegistryObject<Item> DECADRIVER = REGISTRY.register("decadriver",
			() -> new DecadriverItem());

	public static final RegistryObject<Item> KAMEN_RIDER_DECADE_HELMET = REGISTRY.register("kamen_rider_decade_helmet",
			() -> new KamenRiderDecadeItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_DECADE_CHESTPLATE = REGISTRY
			.register("kamen_rider_decade_chestplate", () -> new KamenRiderDecadeItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_DECADE_LEGGINGS = REGISTRY
			.register("kamen_rider_decade_leggings", () -> new KamenRiderDecadeItem.Leggings());

	public static final RegistryObject<Item> KAMEN_RIDER_DECADE_BOOTS = REGISTRY.register("kamen_rider_decade_boots",
			() -> new KamenRiderDecadeItem.Boots());

	/**
	 * Fourteen card items, each built by its own class with no arguments and declared one per
	 * line; none of them is listed in the CallaRelModTabs tab.
	 */
	public static final RegistryObject<Item> IMPACT_CAPSEM_CARD = REGISTRY.register("impact_capsem_card", () -> new ImpactCapsemCardItem());
	public static final RegistryObject<Item> STREAM_CAPSEM_CARD = REGISTRY.register("stream_capsem_card", () -> new StreamCapsemCardItem());
	public static final RegistryObject<Item> RECOVERY_CAPSEM_CARD = REGISTRY.register("recovery_capsem_card",() -> new RecoveryCapsemCardItem());
	public static final RegistryObject<Item> WONDER_CAPSEM_CARD = REGISTRY.register("wonder_capsem_card", () -> new WonderCapsemCardItem());
	public static final RegistryObject<Item> DECADE_CAPSEM_CARD = REGISTRY.register("decade_capsem_card", ()-> new DecadeCapsemCardItem());
	public static final RegistryObject<Item> SHADOW_CAPSEM_CARD = REGISTRY.register("shadow_capsem_card", () -> new ShadowCapsemCardItem());
	public static final RegistryObject<Item> TRANSFORM_CAPSEM_CARD = REGISTRY.register("transform_capsem_card", () -> new TransformCapsemCardItem());
	public static final RegistryObject<Item> WING_CAPSEM_CARD = REGISTRY.register("wing_capsem_card", () -> new WingCapsemCardItem());
	public static final RegistryObject<Item> MACHINERY_CAPSEM_CARD = REGISTRY.register("machinery_capsem_card", () -> new MachineryCapsemCardItem());
	public static final RegistryObject<Item> PROJECTION_CAPSEM_CARD = REGISTRY.register("projection_capsem_card", () -> new ProjectionCapsemCardItem());
	public static final RegistryObject<Item> BARRIER_CAPSEM_CARD = REGISTRY.register("barrier_capsem_card", () -> new BarrierCapsemCardItem());
	public static final RegistryObject<Item> GRAVITY_CAPSEM_CARD = REGISTRY.register("gravity_capsem_card", () -> new GravityCapsemCardItem());
	public static final RegistryObject<Item> PLASMA_CAPSEM_CARD = REGISTRY.register("plasma_capsem_card", () -> new PlasmaCapsemCardItem());
	public static final RegistryObject<Item> BOOSTER_CAPSEM_CARD = REGISTRY.register("booster_capsem_card", () -> new BoosterCapsemCardItem());
	
	/**
	 * Six rider card items follow, each constructed with no arguments by its own class, like the
	 * capsem cards.
	 */
	public static final RegistryObject<Item> NOX_KNIGHT_RIDER_CARD = REGISTRY.register("nox_knight_rider_card", () -> new NoxKnightRiderCardItem());

	public static final RegistryObject<Item> LORD_3_RIDER_CARD = REGISTRY.register("lord_3_rider_card", () -> new Lord3RiderCardItem());

	public static final RegistryObject<Item> LORD_5_RIDER_CARD = REGISTRY.register("lord_5_rider_card", () -> new Lord5RiderCardItem());

	public static final RegistryObject<Item> LORD_6_RIDER_CARD = REGISTRY.register("lord_6_rider_card", () -> new Lord6RiderCardItem());

	/**
	 * Resource files for this item are found by exactly this id string, so they must carry the
	 * same spelling.
	 */
	public static final RegistryObject<Item> PLAMSA_BOOSTER_RIDER_CARD = REGISTRY.register("plamsa_booster_rider_card", () -> new PlamsaBoosterRiderCardItem());

	public static final RegistryObject<Item> RANDOM_RIDER_CARD = REGISTRY.register("random_rider_card", () -> new RandomRiderCardItem());
	
	/**
	 * SAYO_BUCKLE is third in the CallaRelModTabs list; the four Sayo armor pieces below are not
	 * in that list.
	 */
	public static final RegistryObject<Item> SAYO_BUCKLE = REGISTRY.register("sayo_buckle", () -> new SayoBuckleItem());

	public static final RegistryObject<Item> KAMEN_RIDER_SAYO_HELMET = REGISTRY.register("kamen_rider_sayo_helmet",
			() -> new KamenRiderSayoItem.Helmet());

	public static final RegistryObject<Item> KAMEN_RIDER_SAYO_CHESTPLATE = REGISTRY
			.register("kamen_rider_sayo_chestplate", () -> new KamenRiderSayoItem.Chestplate());

	public static final RegistryObject<Item> KAMEN_RIDER_SAYO_LEGGINGS = REGISTRY
			.register("kamen_rider_sayo_leggings", () -> new KamenRiderSayoItem.Leggings());

	/**
	 * This is the last entry. Because static fields initialise in order, any entry appended after
	 * it is queued after the Sayo boots.
	 */
	public static final RegistryObject<Item> KAMEN_RIDER_SAYO_BOOTS = REGISTRY.register("kamen_rider_sayo_boots",
			() -> new KamenRiderSayoItem.Boots());
}
