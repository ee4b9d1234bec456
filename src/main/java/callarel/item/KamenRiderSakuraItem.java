/*
 * Kamen Rider Sakura armour: four pieces that differ only in slot type, all on a RiderArmorItem
 * material named kamen_rider_sakura with multiplier 40, defence 2, 5, 6, 2 by slot index and
 * toughness 0. The boots, at index 0, get 13 × 40 = 520 durability and defence 2.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class KamenRiderSakuraItem extends RiderArmorItem {
	public KamenRiderSakuraItem(ArmorItem.Type type, Item.Properties properties) {
		super("kamen_rider_sakura", 40, new int[]{2, 5, 6, 2}, 0f, type, properties);
	}

	public static class Helmet extends KamenRiderSakuraItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends KamenRiderSakuraItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends KamenRiderSakuraItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends KamenRiderSakuraItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
