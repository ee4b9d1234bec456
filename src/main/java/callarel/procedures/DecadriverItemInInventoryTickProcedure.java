/*
 * Stores a fixed texture path under the "texture" key of the stack's tag, replacing any earlier
 * value.
 */
package callarel.procedures;

import net.minecraft.world.item.ItemStack;

public class DecadriverItemInInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		itemstack.m_41784_().m_128359_("texture", "zeztz_extra_capsems:textures/entities/decadriver.png");
	}
}
