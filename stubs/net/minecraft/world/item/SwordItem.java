// Stand-in for Minecraft 1.20.1's SwordItem: a tiered item (attack damage and speed are not kept).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
	public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super(tier, properties);
	}
}
