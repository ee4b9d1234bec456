// Stand-in for the base mod kamen_rider_zeztz's KamenRiderZeztzModModels: registers the six armour model layers on the client.
package kamenriderzeztz.init;

import kamenriderzeztz.client.model.ModelWolf_Shadow;
import kamenriderzeztz.client.model.Modeldawn;
import kamenriderzeztz.client.model.Modelgun_shadow;
import kamenriderzeztz.client.model.Modelknight;
import kamenriderzeztz.client.model.Modelnox;
import kamenriderzeztz.client.model.Modelzeztz;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class KamenRiderZeztzModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// None of the five subclasses declares its own createBodyLayer, so each of these
		// references resolves to the inherited Modelzeztz one and all six layers get the same
		// plain humanoid mesh.
		event.registerLayerDefinition(Modelzeztz.LAYER_LOCATION, Modelzeztz::createBodyLayer);
		event.registerLayerDefinition(Modelnox.LAYER_LOCATION, Modelnox::createBodyLayer);
		event.registerLayerDefinition(ModelWolf_Shadow.LAYER_LOCATION, ModelWolf_Shadow::createBodyLayer);
		event.registerLayerDefinition(Modelgun_shadow.LAYER_LOCATION, Modelgun_shadow::createBodyLayer);
		event.registerLayerDefinition(Modeldawn.LAYER_LOCATION, Modeldawn::createBodyLayer);
		event.registerLayerDefinition(Modelknight.LAYER_LOCATION, Modelknight::createBodyLayer);
	}
}
