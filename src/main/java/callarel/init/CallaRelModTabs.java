/*
 * Registers one creative-mode tab under the mod namespace. A supplier builds the tab, and it is
 * filled with ten items from CallaRelModItems.
 */
package callarel.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CallaRelModTabs {

	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister
			.create(Registries.f_279569_, "zeztz_extra_capsems");

	/**
	 * Every CallaRelModItems lookup sits inside a lambda, so get() runs when the tab is built or
	 * filled, after item registration, not when this class loads; calling get() eagerly here could
	 * fail before the items exist.
	 */
	public static final RegistryObject<CreativeModeTab> CUSTOM_ZEZTZ_DRIVERS = REGISTRY.register("custom_zeztz_drivers",
			() -> CreativeModeTab.builder()
					.m_257941_(Component.m_237115_("item_group.zeztz_extra_capsems.custom_zeztz_drivers"))
					.m_257737_(() -> new ItemStack(CallaRelModItems.DUAL_ZEZTZ_DRIVER.get()))
					.m_257501_((parameters, tabData) -> {
						// The items appear in the order of these calls. Armor pieces and cards
						// from CallaRelModItems are not passed here.
						tabData.m_246326_(CallaRelModItems.DUAL_ZEZTZ_DRIVER.get());
						tabData.m_246326_(CallaRelModItems.SAKURA_DRIVER.get());
						tabData.m_246326_(CallaRelModItems.SAYO_BUCKLE.get());
						tabData.m_246326_(CallaRelModItems.NOISE_INVOKER.get());
						tabData.m_246326_(CallaRelModItems.YEZZ_DRIVER.get());
						tabData.m_246326_(CallaRelModItems.LADY_DRIVER.get());
						tabData.m_246326_(CallaRelModItems.CLOCK_DRIVER.get());
						tabData.m_246326_(CallaRelModItems.BREAKAM_ZEZTZER_SWORD.get());
						tabData.m_246326_(CallaRelModItems.SAKURA_SCYTHE.get());
						tabData.m_246326_(CallaRelModItems.GEAR_BREAKER.get());
					}).m_257652_());
}
