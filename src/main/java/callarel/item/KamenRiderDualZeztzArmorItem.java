/*
 * Dual Zeztz armour: four pieces that differ only in slot type, all on a RiderArmorItem material
 * named kamen_rider_dual_zeztz_armor with multiplier 50, defence 3, 6, 8, 3 by slot index and
 * toughness 2. The helmet, at index 3, gets 11 × 50 = 550 durability and defence 3.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class KamenRiderDualZeztzArmorItem extends RiderArmorItem {
	public KamenRiderDualZeztzArmorItem(ArmorItem.Type type, Item.Properties properties) {
		super("kamen_rider_dual_zeztz_armor", 50, new int[]{3, 6, 8, 3}, 2f, type, properties);
	}

	public static class Helmet extends KamenRiderDualZeztzArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends KamenRiderDualZeztzArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends KamenRiderDualZeztzArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends KamenRiderDualZeztzArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
