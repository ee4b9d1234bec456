/*
 * Noise Knight armour: four pieces on a RiderArmorItem material named noise_knight with multiplier
 * 50, defence 3, 6, 8, 3 by slot index and toughness 2, so the helmet, at index 3, lasts 11 × 50 =
 * 550. Only the helmet adds behaviour: after the vanilla m_6883_ it runs
 * NoiseKnightHelmetTickEventProcedure with the world, the holder and the stack.
 */
package callarel.item;

import com.google.common.collect.Iterables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import callarel.procedures.NoiseKnightHelmetTickEventProcedure;

public abstract class NoiseKnightItem extends RiderArmorItem {
	public NoiseKnightItem(ArmorItem.Type type, Item.Properties properties) {
		super("noise_knight", 50, new int[]{3, 6, 8, 3}, 2f, type, properties);
	}

	public static class Helmet extends NoiseKnightItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.m_6883_(itemstack, world, entity, slot, selected);
			// m_6883_ also fires for a copy carried loose in the inventory; the procedure runs
			// only for a player whose m_6168_ list, which ExampleSession prints as the armour
			// worn, contains this stack.
			if (entity instanceof Player player && Iterables.contains(player.m_6168_(), itemstack))
				NoiseKnightHelmetTickEventProcedure.execute(world, entity, itemstack);
		}
	}

	public static class Chestplate extends NoiseKnightItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends NoiseKnightItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends NoiseKnightItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
