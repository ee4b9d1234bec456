/*
 * Registers a layer definition for each of the three armour models on the client's mod bus.
 * Modelskin and Modelyezz declare no createBodyLayer of their own, so all three layers get
 * Modelsakura's identical mesh and differ only in their layer locations.
 */
package callarel.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import callarel.client.model.Modelsakura;
import callarel.client.model.Modelskin;
import callarel.client.model.Modelyezz;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CallaRelModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelsakura.LAYER_LOCATION, Modelsakura::createBodyLayer);
		event.registerLayerDefinition(Modelskin.LAYER_LOCATION, Modelskin::createBodyLayer);
		event.registerLayerDefinition(Modelyezz.LAYER_LOCATION, Modelyezz::createBodyLayer);
	}
}
