// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	void register(Object target);

	void post(Event event);

	<T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> listener);
}
