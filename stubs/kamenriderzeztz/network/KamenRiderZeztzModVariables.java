// Stand-in for the base mod kamen_rider_zeztz: its player variables capability, with only the fields the add-on reads and writes.
package kamenriderzeztz.network;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KamenRiderZeztzModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("kamen_rider_zeztz", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		@SuppressWarnings("unchecked")
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? (LazyOptional<T>) instance : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public ItemStack zeztz_driver = ItemStack.f_41583_;
		public ItemStack capsem_in_driver = ItemStack.f_41583_;
		public ItemStack capsemstatssave = ItemStack.f_41583_;
		public ItemStack slot0 = ItemStack.f_41583_;
		public ItemStack slot1 = ItemStack.f_41583_;
		public ItemStack slot2 = ItemStack.f_41583_;
		public ItemStack slot3 = ItemStack.f_41583_;
		public boolean zeztz_transform = false;
		public boolean animation_playing_protection = false;
		public double buttonpresstotal = 0;
		public String nox_name = "";
		public String zeztz_name = "";
		public String knight_name = "";

		public void syncPlayerVariables(Entity entity) {
			// The real base mod sends these to the client; here the integrated client's own player gets a copy.
			Minecraft mc = entity instanceof ServerPlayer ? Minecraft.m_91087_() : null;
			// Copying happens only when the entity is a ServerPlayer, a client with a local player
			// exists, and that local player is a different object with the same UUID; on a
			// dedicated server, and for any other player, nothing is updated.
			if (mc == null || mc.f_91074_ == null || mc.f_91074_ == entity || !mc.f_91074_.m_20148_().equals(entity.m_20148_()))
				return;
			mc.f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clientVars -> {
				clientVars.zeztz_driver = zeztz_driver.m_41777_();
				clientVars.capsem_in_driver = capsem_in_driver.m_41777_();
				clientVars.capsemstatssave = capsemstatssave.m_41777_();
				clientVars.slot0 = slot0.m_41777_();
				clientVars.slot1 = slot1.m_41777_();
				clientVars.slot2 = slot2.m_41777_();
				clientVars.slot3 = slot3.m_41777_();
				clientVars.zeztz_transform = zeztz_transform;
				clientVars.animation_playing_protection = animation_playing_protection;
				clientVars.buttonpresstotal = buttonpresstotal;
				clientVars.nox_name = nox_name;
				clientVars.zeztz_name = zeztz_name;
				clientVars.knight_name = knight_name;
			});
		}
	}
}
