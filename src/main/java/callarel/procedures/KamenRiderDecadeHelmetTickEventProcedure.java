/*
 * Given a helmet stack and its wearer, copies the driver's extra state onto the helmet and sets
 * the glide flag on the chest piece. Both values come from the base mod's PlayerVariables
 * capability, which falls back to a new default object when the player lacks it. The chest's
 * elytramode becomes true when the helmet's form is wing or the saved capsem stats set
 * abilitytoglide: form plasma with abilitytoglide false gives false, and the same form with it
 * true gives true.
 */
package callarel.procedures;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class KamenRiderDecadeHelmetTickEventProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity returns before any tag is touched.
		if (entity == null)
			return;
		// extrapng is written only while extra is true, as on the Noise Knight helmet.
		if ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41784_().m_128471_("extra") == true) {
			itemstack.m_41784_().m_128379_("extra", (true));
			itemstack.m_41784_()
					.m_128359_("extrapng",
							((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41784_().m_128461_("extrapng")));
		} else {
			// Only the flag is reset; an extrapng copied earlier stays on the stack.
			itemstack.m_41784_().m_128379_("extra", (false));
		}
		// The glide flag goes on the worn chest piece, which the Decade chestplate reads.
		if (!itemstack.m_41784_().m_128461_("form").equals("wing")
				&& !((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsemstatssave.m_41784_().m_128471_("abilitytoglide"))) {
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("elytramode", (false));
		} else {
			(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("elytramode", (true));
		}
	}
}
