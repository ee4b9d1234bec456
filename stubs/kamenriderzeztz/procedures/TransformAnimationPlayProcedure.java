// Stand-in for the base mod kamen_rider_zeztz: its transform animation; it only records boolean "transform_animation" true in the entity's persistent data.
package kamenriderzeztz.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TransformAnimationPlayProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("transform_animation", true);
	}
}
