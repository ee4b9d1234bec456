/*
 * Runs only on the client, on the mod event bus: it makes three extra item models load and gives
 * the player-config sync a live reader of the knight variant setting.
 */
package callarel;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import callarel.configuration.CallaRelModClientConfig;
import callarel.network.PlayerConfigNetwork;

@Mod.EventBusSubscriber(modid = "zeztz_extra_capsems", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

	@SubscribeEvent()
	public static void onRegisterAdditionalModels(ModelEvent.RegisterAdditional event) {
		// Extra models are baked with the rest even though no item in CallaRelModItems has these
		// ids, so code that needs them must fetch them by this location.
		event.register(new ResourceLocation("zeztz_extra_capsems", "item/breakam_zeztzer_sword2"));
		event.register(new ResourceLocation("zeztz_extra_capsems", "item/gear_breaker2"));
		event.register(new ResourceLocation("zeztz_extra_capsems", "item/breakam_breaker_scythe"));
	}

	@SubscribeEvent()
	public static void clientSetup(FMLClientSetupEvent event) {
		// The lambda re-reads the config entry on each call, so every call yields the current
		// setting rather than the value at setup.
		PlayerConfigNetwork.ClientSync.watch("knightVariant", () -> (double) CallaRelModClientConfig.KNIGHT_VARIANT.get());
	}
}
