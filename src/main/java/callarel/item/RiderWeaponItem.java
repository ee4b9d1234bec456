/*
 * Gives each weapon its own anonymous Tier, which returns the constructor's damage and otherwise
 * fixed values, then builds the SwordItem with modifiers 3 and -2.4 and default properties.
 */
package callarel.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The add-on's weapons differ only in their tier's attack damage bonus.
 */
public abstract class RiderWeaponItem extends SwordItem {
	public RiderWeaponItem(float damage) {
		super(new Tier() {
			@Override
			public int m_6609_() {
				return 2000;
			}

			@Override
			public float m_6624_() {
				return 4f;
			}

			@Override
			public float m_6631_() {
				// SwordItem adds this to the 3 below, so the Sakura Scythe's 9 gives 12 and the
				// Gear Breaker's 7 gives 10.
				return damage;
			}

			@Override
			public int m_6604_() {
				return 4;
			}

			@Override
			public int m_6601_() {
				return 10;
			}

			@Override
			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2.4f, new Item.Properties());
	}
}
