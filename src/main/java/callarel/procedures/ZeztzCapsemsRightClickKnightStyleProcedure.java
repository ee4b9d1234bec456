/*
 * Turns a right-click with one of five capsem items into a transform call. The held item's
 * registry id selects a form string, unless the player's stored knightVariant value is 1.0, which
 * selects "knight_code" instead. The form string then goes to the quick transform procedure or the
 * full transform procedure, depending on crouching and the QUICK_TRANSFORM config.
 */
package callarel.procedures;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import kamenriderzeztz.configuration.ZeztzConfigConfiguration;
import kamenriderzeztz.procedures.NoxKnightQuickTransformProcedure;
import kamenriderzeztz.procedures.NoxKnightTransformProcedureProcedure;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import callarel.network.PlayerConfigNetwork;

@Mod.EventBusSubscriber
public class ZeztzCapsemsRightClickKnightStyleProcedure {

	/**
	 * Keys are registry ids in "namespace:path" form, matching ResourceLocation.toString(). An id
	 * with no entry ends processing.
	 */
	private static final Map<String, String> CAPSEM_FORMS = new HashMap<>();

	static {
		CAPSEM_FORMS.put("kamen_rider_zeztz:impact_capsem", "impact");
		CAPSEM_FORMS.put("kamen_rider_zeztz:stream_capsem", "stream");
		CAPSEM_FORMS.put("kamen_rider_zeztz:recovery_capsem", "recovery");
		CAPSEM_FORMS.put("kamen_rider_zeztz:wonder_capsem", "wonder");
		CAPSEM_FORMS.put("kamen_rider_zeztz:plasma_capsem", "plasma");
	}

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Returns when the event's hand differs from what m_7655_() reports, so a click fired for
		// the other hand does nothing.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		// Passes a null event, which the private overload never reads.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (!(entity instanceof LivingEntity livingEntity)) {
			return;
		}
		ItemStack mainHandItem = livingEntity.m_21205_();
		ResourceLocation itemLocation = ForgeRegistries.ITEMS.getKey(mainHandItem.m_41720_());
		// A null registry key means there is no id to look up, so nothing happens.
		if (itemLocation == null)
			return;

		String itemId = itemLocation.toString();
		if (!CAPSEM_FORMS.containsKey(itemId))
			return;

		// Check if player has knight variant preference set to knight_code (1)
		double knightVariantConfig = entity instanceof ServerPlayer _player ? PlayerConfigNetwork.Store.get("knightVariant", _player.m_20148_(), 0.0) : 0.0;
		// Example: stream capsem with knightVariant 0.0 gives "stream", and with 1.0 gives
		// "knight_code". Anything that is not a ServerPlayer uses 0.0.
		String variantString = knightVariantConfig == 1.0 ? "knight_code" : CAPSEM_FORMS.get(itemId);
		LevelAccessor world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		boolean isCrouching = entity.m_6144_();
		if (!isCrouching) {
			if (!ZeztzConfigConfiguration.QUICK_TRANSFORM.get())
				NoxKnightTransformProcedureProcedure.execute(world, x, y, z, entity, mainHandItem, variantString);
			else
				NoxKnightQuickTransformProcedure.execute(world, x, y, z, entity, variantString);
		} else {
			// A crouching entity always gets the quick transform, whatever the config says. Only
			// the full procedure receives the item stack.
			NoxKnightQuickTransformProcedure.execute(world, x, y, z, entity, variantString);
		}
	}
}
