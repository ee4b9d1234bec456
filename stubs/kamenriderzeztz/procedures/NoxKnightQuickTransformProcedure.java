// Stand-in for the base mod kamen_rider_zeztz: its quick Nox Knight transform; for a player with the Nox Knight driver in zeztz_driver it marks the player transformed and records the variant as persistent data string "nox_knight_variant".
package kamenriderzeztz.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import kamenriderzeztz.init.KamenRiderZeztzModItems;
import kamenriderzeztz.network.KamenRiderZeztzModVariables;

public class NoxKnightQuickTransformProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String variant) {
		if (entity == null || !hasDriver(entity))
			return;
		entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.zeztz_transform = true;
			capability.syncPlayerVariables(entity);
		});
		entity.getPersistentData().m_128359_("nox_knight_variant", variant);
	}

	static boolean hasDriver(Entity entity) {
		return entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables()).zeztz_driver
				.m_41720_() == KamenRiderZeztzModItems.NOX_KNIGHT_DRIVER.get();
	}
}
