/*
 * Loads the mod as a client and checks what it registers. It expects 67 items under its namespace,
 * a creative tab with a fixed item list, icon and title, two sound events, three extra item
 * models, and three entity model layers that must be usable.
 */
package callarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import callarel.client.model.Modelsakura;
import callarel.client.model.Modelskin;
import callarel.client.model.Modelyezz;

public class LoadingTest {
	@Test
	public void clientLoadRegistersItemsSoundsTabModelsAndLayers() {
		TestHost.load(Dist.CLIENT);
		assertEquals(67, ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("zeztz_extra_capsems")).count());
		CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("zeztz_extra_capsems:custom_zeztz_drivers"));
		// List equality is ordered, so the tab must hold exactly these ten items in this order;
		// each entry is mapped from stack to item to the path of its registry key.
		assertEquals(List.of("dual_zeztz_driver", "sakura_driver", "sayo_buckle", "noise_invoker", "yezz_driver", "lady_driver", "clock_driver",
				"breakam_zeztzer_sword", "sakura_scythe", "gear_breaker"),
				tab.m_260957_().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
		assertEquals(TestHost.item("zeztz_extra_capsems:dual_zeztz_driver"), tab.m_40787_().m_41720_());
		assertEquals("item_group.zeztz_extra_capsems.custom_zeztz_drivers", tab.m_40786_().getString());
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zeztz_extra_capsems:decade")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zeztz_extra_capsems:decade_transform")));
		// Other namespaces are filtered out, so only this mod's three extra models are compared,
		// again in order.
		assertEquals(List.of("item/breakam_zeztzer_sword2", "item/gear_breaker2", "item/breakam_breaker_scythe"),
				ModLoader.ADDITIONAL_MODELS.stream().filter(id -> id.m_135827_().equals("zeztz_extra_capsems")).map(ResourceLocation::m_135815_).toList());
		// There is no assertion here: the test fails only if looking up a layer or building a
		// Modelsakura from it throws, and all three layers go through that one constructor.
		for (var layer : List.of(Modelsakura.LAYER_LOCATION, Modelskin.LAYER_LOCATION, Modelyezz.LAYER_LOCATION))
			new Modelsakura<>(Minecraft.m_91087_().m_167973_().m_171103_(layer));
	}
}
