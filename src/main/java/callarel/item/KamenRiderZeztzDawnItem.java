/*
 * Zeztz Dawn armour: four pieces that differ only in slot type, all on a RiderArmorItem material
 * named kamen_rider_zeztz_dawn with multiplier 50, defence 3, 6, 8, 3 by slot index and toughness
 * 2. The chestplate, at index 2, gets 16 × 50 = 800 durability and defence 8.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class KamenRiderZeztzDawnItem extends RiderArmorItem {
	public KamenRiderZeztzDawnItem(ArmorItem.Type type, Item.Properties properties) {
		super("kamen_rider_zeztz_dawn", 50, new int[]{3, 6, 8, 3}, 2f, type, properties);
	}

	public static class Helmet extends KamenRiderZeztzDawnItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends KamenRiderZeztzDawnItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends KamenRiderZeztzDawnItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends KamenRiderZeztzDawnItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
