/*
 * Kamen Rider Sayo armour: four pieces that differ only in slot type, all on a RiderArmorItem
 * material named kamen_rider_sayo with multiplier 40, defence 2, 5, 6, 2 by slot index and
 * toughness 0. The helmet, at index 3, gets 11 × 40 = 440 durability and defence 2.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class KamenRiderSayoItem extends RiderArmorItem {
	public KamenRiderSayoItem(ArmorItem.Type type, Item.Properties properties) {
		super("kamen_rider_sayo", 40, new int[]{2, 5, 6, 2}, 0f, type, properties);
	}

	public static class Helmet extends KamenRiderSayoItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends KamenRiderSayoItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends KamenRiderSayoItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends KamenRiderSayoItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
