/*
 * Kamen Rider Clock armour: four pieces that differ only in slot type, all on a RiderArmorItem
 * material named kamen_rider_clock with multiplier 40, defence 2, 5, 6, 2 by slot index and
 * toughness 0. The chestplate, at index 2, gets 16 × 40 = 640 durability and defence 6.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class KamenRiderClockItem extends RiderArmorItem {
	public KamenRiderClockItem(ArmorItem.Type type, Item.Properties properties) {
		super("kamen_rider_clock", 40, new int[]{2, 5, 6, 2}, 0f, type, properties);
	}

	public static class Helmet extends KamenRiderClockItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends KamenRiderClockItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends KamenRiderClockItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends KamenRiderClockItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
