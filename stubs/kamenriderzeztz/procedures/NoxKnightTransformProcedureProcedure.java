// Stand-in for the base mod kamen_rider_zeztz: its animated Nox Knight transform; for a player with the Nox Knight driver in zeztz_driver it plays the animation, then after 28 server ticks does the quick transform.
package kamenriderzeztz.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import kamenriderzeztz.KamenRiderZeztzMod;

public class NoxKnightTransformProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack, String variant) {
		if (entity == null || !NoxKnightQuickTransformProcedure.hasDriver(entity))
			return;
		TransformAnimationPlayProcedure.execute(world, entity);
		KamenRiderZeztzMod.queueServerWork(28, () -> NoxKnightQuickTransformProcedure.execute(world, x, y, z, entity, variant));
	}
}
