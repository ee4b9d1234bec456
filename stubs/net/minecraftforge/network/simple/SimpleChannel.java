// Stand-in for Forge 47's SimpleChannel: encodes each message into a FriendlyByteBuf, decodes it on the
// other side and hands it to the handler; the integrated client is the only client.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();
	public final List<Object> sentToClients = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	/**
	 * The index is ignored and messages are keyed by class, while Forge sends the index as the
	 * discriminator.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (messages.put(type, new Message<>(encoder, decoder, handler)) != null)
			throw new IllegalArgumentException("Message " + type + " registered twice on " + name);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayer sender) {
		Message<M> registered = (Message<M>) messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		registered.encoder.accept(message, buf);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// Encoding, decoding and the handler all run at once on the calling thread, with no
		// network between.
		registered.handler.accept(registered.decoder.apply(buf), () -> context);
	}

	public <M> void sendToServer(M message) {
		deliver(message, ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(Minecraft.m_91087_().f_91074_.m_20148_()));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Minecraft client = Minecraft.m_91087_();
		for (ServerPlayer player : target.players()) {
			sentToClients.add(message);
			// Only the integrated client's own player gets the handler run, with a null sender.
			if (client != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()))
				deliver(message, null);
		}
	}
}
