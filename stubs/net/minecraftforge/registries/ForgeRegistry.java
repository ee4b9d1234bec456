// Stand-in for Forge 47's ForgeRegistry: names to values in registration order; a defaulted registry
// answers its default value for an unknown name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

	public ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
		this.name = name;
		this.defaultKey = defaultKey;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public void register(ResourceLocation key, V value) {
		// Registration never locks here, unlike Forge, which freezes its registries after loading.
		if (values.containsKey(key) || values.containsValue(value))
			throw new IllegalArgumentException("Duplicate registration " + key + " in " + name);
		values.put(key, value);
	}

	@Override
	public ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> e : values.entrySet())
			if (e.getValue() == value)
				return e.getKey();
		return defaultKey;
	}

	@Override
	public V getValue(ResourceLocation key) {
		V value = values.get(key);
		return value != null || defaultKey == null ? value : values.get(defaultKey);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return values.containsKey(key);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		// Returns the live key set, where Forge returns an unmodifiable view.
		return values.keySet();
	}

	@Override
	public Collection<V> getValues() {
		return values.values();
	}
}
