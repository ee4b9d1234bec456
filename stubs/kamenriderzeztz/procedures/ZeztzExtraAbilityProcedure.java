// Stand-in for the base mod kamen_rider_zeztz: its extra abilities; it does nothing here, so callers see no change.
package kamenriderzeztz.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ZeztzExtraAbilityProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
	}
}
