// Stand-in for the base mod kamen_rider_zeztz: tells whether the player is transformed (its zeztz_transform variable).
package kamenriderzeztz.procedures;

import net.minecraft.world.entity.Entity;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;

public class GetAllTransformProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_transform;
	}
}
