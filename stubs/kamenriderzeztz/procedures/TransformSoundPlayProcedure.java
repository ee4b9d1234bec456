// Stand-in for the base mod kamen_rider_zeztz: plays its default transform sound, kamen_rider_zeztz:transform.
package kamenriderzeztz.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class TransformSoundPlayProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		world.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("kamen_rider_zeztz:transform")), SoundSource.PLAYERS, 1, 1);
	}
}
