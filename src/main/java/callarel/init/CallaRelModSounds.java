/*
 * Defers the registration of two sound events in the add-on's namespace until the mod bus fires,
 * each under the same path as the location it is built from. The tests expect decade_transform to
 * play when the Decade card changes the form.
 */
package callarel.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CallaRelModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zeztz_extra_capsems");
	public static final RegistryObject<SoundEvent> DECADE = REGISTRY.register("decade", () -> SoundEvent.m_262824_(new ResourceLocation("zeztz_extra_capsems", "decade")));
	public static final RegistryObject<SoundEvent> DECADE_TRANSFORM = REGISTRY.register("decade_transform", () -> SoundEvent.m_262824_(new ResourceLocation("zeztz_extra_capsems", "decade_transform")));
}
