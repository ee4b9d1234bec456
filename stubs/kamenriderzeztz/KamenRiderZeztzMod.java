// Stand-in for the base mod kamen_rider_zeztz: its main class, registering items, sounds and config, and running queued server work.
package kamenriderzeztz;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import kamenriderzeztz.configuration.ZeztzConfigConfiguration;
import kamenriderzeztz.init.KamenRiderZeztzModItems;
import kamenriderzeztz.init.KamenRiderZeztzModSounds;

@Mod("kamen_rider_zeztz")
public class KamenRiderZeztzMod {
	public static final String MODID = "kamen_rider_zeztz";

	public KamenRiderZeztzMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		KamenRiderZeztzModSounds.REGISTRY.register(bus);
		KamenRiderZeztzModItems.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ZeztzConfigConfiguration.SPEC);
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Due work is taken out first, so work queued while it runs waits for later ticks.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.removeIf(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() > 0)
					return false;
				actions.add(work);
				return true;
			});
			actions.forEach(e -> e.getKey().run());
		}
	}
}
