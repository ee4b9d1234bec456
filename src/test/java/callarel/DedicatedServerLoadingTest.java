/*
 * Loads the mod on the dedicated-server side and checks that its client-only parts stay out. The
 * same 67 items as a client load are registered, and no extra models or layer definitions are
 * added. Posting client tick, key input and name-tag events must change nothing: the tag is posted
 * for a player wearing the decade helmet, which renames players in RiderPartsTest, so an unchanged
 * tag shows that no client subscriber ran.
 */
package callarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class DedicatedServerLoadingTest {
	@Test
	public void dedicatedServerLoadsWithoutClientOnlySubscribers() {
		TestHost.load(Dist.DEDICATED_SERVER);
		assertNull(Minecraft.m_91087_());
		// Only ids in this mod's namespace are counted; LoadingTest expects the same 67 on the
		// client, so item registration must not depend on the side.
		assertEquals(67, ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("zeztz_extra_capsems")).count());
		assertTrue(ModLoader.ADDITIONAL_MODELS.isEmpty());
		assertTrue(ModLoader.LAYER_DEFINITIONS.isEmpty());
		// The client subscribers would reach for the missing client here, or rename the tag.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(86, 0, 1, 0));
		ServerPlayer player = TestHost.server.addPlayer("Steve");
		player.m_8061_(EquipmentSlot.HEAD, TestHost.stack("zeztz_extra_capsems:kamen_rider_decade_helmet"));
		RenderNameTagEvent tag = new RenderNameTagEvent(player, Component.m_237113_("Steve"));
		MinecraftForge.EVENT_BUS.post(tag);
		assertEquals("Steve", tag.getContent().getString());
	}
}
