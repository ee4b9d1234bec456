// Stand-in for the base mod kamen_rider_zeztz: tells the transformed player the rider's name (the player's display name).
package kamenriderzeztz.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TransformNameAnnounceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity instanceof Player _player)
			_player.m_5661_(Component.m_237113_(entity.m_5446_().getString()), false);
	}
}
