/*
 * Kamen Rider Lady armour: four pieces that differ only in slot type, all on a RiderArmorItem
 * material named kamen_rider_lady_armor with multiplier 40, defence 2, 5, 6, 2 by slot index and
 * toughness 0. The leggings, at index 1, get 15 × 40 = 600 durability and defence 5.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class KamenRiderLadyArmorItem extends RiderArmorItem {
	public KamenRiderLadyArmorItem(ArmorItem.Type type, Item.Properties properties) {
		super("kamen_rider_lady_armor", 40, new int[]{2, 5, 6, 2}, 0f, type, properties);
	}

	public static class Helmet extends KamenRiderLadyArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends KamenRiderLadyArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends KamenRiderLadyArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends KamenRiderLadyArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
