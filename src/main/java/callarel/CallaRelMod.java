/*
 * Forge constructs this entry point for the mod id zeztz_extra_capsems. It hooks the sound, item
 * and creative-tab deferred registers to the mod event bus, registers the two network handlers and
 * adds the client config spec.
 */
package callarel;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import callarel.configuration.CallaRelModClientConfig;
import callarel.init.CallaRelModItems;
import callarel.init.CallaRelModSounds;
import callarel.init.CallaRelModTabs;
import callarel.network.PlayerConfigNetwork;
import callarel.procedures.MasterNameReplaceProcedure;

@Mod("zeztz_extra_capsems")
public class CallaRelMod {
	public static final String MODID = "zeztz_extra_capsems";

	public CallaRelMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CallaRelModSounds.REGISTRY.register(bus);
		CallaRelModItems.REGISTRY.register(bus);
		CallaRelModTabs.REGISTRY.register(bus);
		PlayerConfigNetwork.register();
		MasterNameReplaceProcedure.NetworkHandler.register();
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CallaRelModClientConfig.SPEC);
	}
}
