/*
 * Each call sets the buckle's own texture and the capsem texture folder in its tag, overwriting
 * earlier values.
 */
package callarel.procedures;

import net.minecraft.world.item.ItemStack;

public class SayoBuckleItemInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		itemstack.m_41784_().m_128359_("texture", "zeztz_extra_capsems:textures/entities/sayo_buckle.png");
		itemstack.m_41784_().m_128359_("capsemlocation", ("kamen_rider_zeztz:textures/entities/capsem/zeztz/"));
	}
}
