// Stand-in for the base mod kamen_rider_zeztz: its sound registry, with only the sound ids the add-on and TransformSoundPlayProcedure play.
package kamenriderzeztz.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class KamenRiderZeztzModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "kamen_rider_zeztz");
	static {
		for (String name : new String[]{"transform", "impact", "transform_announcement", "wing_announcement", "stream", "machinery", "projection", "recovery",
				"barrier", "wonder", "gravity", "plasma", "booster", "erase", "extra", "shock", "panic", "shadow", "impact_transform", "transform_henshin",
				"wing_henshin", "stream_transform", "machinery_transform", "projection_transform", "recovery_transform", "barrier_transform",
				"wonder_transform", "gravity_transform", "plasma_transform", "booster_transform", "erase_transform", "extra_transform", "shock_transform",
				"panic_transform", "shadow_transform"})
			REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("kamen_rider_zeztz", name)));
	}
}
