// Stand-in for Forge's EventBus: calls @SubscribeEvent methods by event type and priority, static ones
// for a registered class and instance ones for a registered object.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EventBus implements IEventBus {
	private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		// Registering the same target twice adds its listeners twice, so they run twice; Forge
		// ignores the repeat.
		boolean isClass = target instanceof Class<?>;
		// Inherited @SubscribeEvent methods count as well.
		List<Method> methods = new ArrayList<>();
		for (Class<?> type = isClass ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass())
			methods.addAll(Arrays.asList(type.getDeclaredMethods()));
		for (Method method : methods) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			OnlyIn onlyIn = method.getAnnotation(OnlyIn.class);
			// A method for the other side does not exist there, as Forge strips it.
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass || onlyIn != null && onlyIn.value() != FMLEnvironment.dist)
				continue;
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
			method.setAccessible(true);
			Object instance = isClass ? null : target;
			addListener(subscribe.priority(), method.getParameterTypes()[0].asSubclass(Event.class), event -> {
				try {
					method.invoke(instance, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> listener) {
		listeners.add(new Listener(priority, eventType, (Consumer<Event>) listener));
	}

	@Override
	public void post(Event event) {
		listeners.stream().filter(l -> l.type.isInstance(event)).sorted(Comparator.comparing(Listener::priority)).toList()
				.forEach(listener -> listener.call.accept(event));
	}
}
