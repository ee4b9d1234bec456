// Stand-in for Forge 47's ForgeRegistries: the item, sound and creative tab registries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;

/**
 * Only three registries exist, unlike Forge's many, so get returns null for any other key.
 */
public class ForgeRegistries {
	private static final Map<ResourceLocation, IForgeRegistry<?>> BY_NAME = new HashMap<>();
	public static final IForgeRegistry<Item> ITEMS = create("item", new ResourceLocation("air"));
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event", null);
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = create(Registries.f_279569_.m_135782_().m_135815_(), null);

	static {
		ITEMS.register(new ResourceLocation("air"), Blocks.f_50016_.m_5456_());
	}

	private static <V> IForgeRegistry<V> create(String name, ResourceLocation defaultKey) {
		ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name), defaultKey);
		BY_NAME.put(registry.getRegistryName(), registry);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public static <V> IForgeRegistry<V> get(ResourceKey<?> key) {
		return (IForgeRegistry<V>) BY_NAME.get(key.m_135782_());
	}
}
