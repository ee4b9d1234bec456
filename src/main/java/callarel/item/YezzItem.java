/*
 * Yezz armour: four pieces on a RiderArmorItem material named yezz with multiplier 40, defence 2,
 * 5, 6, 2 by slot index and toughness 0. The leggings, at index 1, get 15 × 40 = 600 durability
 * and defence 5.
 */
package callarel.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public abstract class YezzItem extends RiderArmorItem {
	public YezzItem(ArmorItem.Type type, Item.Properties properties) {
		super("yezz", 40, new int[]{2, 5, 6, 2}, 0f, type, properties);
	}

	public static class Helmet extends YezzItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends YezzItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends YezzItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends YezzItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
