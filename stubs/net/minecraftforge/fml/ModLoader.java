// Stand-in for Forge 47's mod loading: reads META-INF/mods.toml, constructs each listed mod's @Mod class
// (its dependencies first), registers its @Mod.EventBusSubscriber classes on their bus and side, then
// fires the registry, setup and (on a client) model events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PathPackResources;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
	public static final Set<ResourceLocation> ADDITIONAL_MODELS = new LinkedHashSet<>();
	public static final Map<ModelLayerLocation, LayerDefinition> LAYER_DEFINITIONS = new LinkedHashMap<>();

	public static void load(Dist dist) {
		FMLEnvironment.dist = dist;
		try {
			// Only the first mods.toml found is read; Forge loads every mod file it discovers.
			URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			Config toml;
			try (InputStreamReader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
				toml = new TomlParser().parse(reader);
			}
			if (dist.isClient())
				new Minecraft(List.of(new PathPackResources("mod_resources", root)));
			Map<String, Class<?>> modClasses = new HashMap<>();
			List<Class<?>> subscribers = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.').replaceAll("\\.class$", "");
					Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
					if (type.isAnnotationPresent(Mod.class))
						modClasses.put(type.getAnnotation(Mod.class).value(), type);
					if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
						subscribers.add(type);
				}
			}
			for (Config mod : toml.<List<Config>>get("mods"))
				construct(mod.get("modId"), toml, modClasses, subscribers, new HashSet<>());
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
		// Only these three registries get a RegisterEvent; Forge posts one for every registry.
		for (IForgeRegistry<?> registry : List.<IForgeRegistry<?>>of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS, ForgeRegistries.CREATIVE_MODE_TABS))
			postToMods(new RegisterEvent(registry));
		postToMods(new FMLCommonSetupEvent());
		if (dist.isClient()) {
			postToMods(new FMLClientSetupEvent());
			postToMods(new ModelEvent.RegisterAdditional(ADDITIONAL_MODELS));
			postToMods(new EntityRenderersEvent.RegisterLayerDefinitions(LAYER_DEFINITIONS));
			Minecraft.m_91087_().setEntityModels(LAYER_DEFINITIONS);
		}
	}

	private static void postToMods(Event event) {
		MOD_BUSES.values().forEach(bus -> bus.post(event));
	}

	private static void construct(String modId, Config toml, Map<String, Class<?>> modClasses, List<Class<?>> subscribers, Set<String> visiting)
			throws ReflectiveOperationException {
		Class<?> modClass = modClasses.get(modId);
		// A dependency with no @Mod class, or one met again in a cycle, is skipped without error,
		// where Forge fails to load.
		if (modClass == null || MOD_BUSES.containsKey(modId) || !visiting.add(modId))
			return;
		// Dependencies are constructed first regardless of their mandatory, ordering or side
		// fields, which Forge honours.
		List<Config> dependencies = toml.get(Arrays.asList("dependencies", modId));
		if (dependencies != null)
			for (Config dependency : dependencies)
				construct(dependency.get("modId"), toml, modClasses, subscribers, visiting);
		IEventBus bus = new EventBus();
		MOD_BUSES.put(modId, bus);
		new FMLJavaModLoadingContext(bus);
		try {
			modClass.getDeclaredConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Constructing " + modId + " failed", e.getCause());
		}
		String modPackage = modClass.getPackageName() + ".";
		for (Class<?> subscriber : subscribers) {
			Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			// A subscriber without a modid is matched by package here; Forge gives it to the mod
			// of the file it was found in.
			boolean ours = annotation.modid().isEmpty() ? subscriber.getName().startsWith(modPackage) : annotation.modid().equals(modId);
			if (ours && Arrays.asList(annotation.value()).contains(FMLEnvironment.dist))
				(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
	}
}
