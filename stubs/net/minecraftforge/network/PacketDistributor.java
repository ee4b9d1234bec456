// Stand-in for Forge 47's PacketDistributor: which players a server packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
	// Here every player in the entity's level tracks it.
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(
			entity -> entity.m_20194_().m_6846_().m_11314_().stream().filter(p -> p.m_9236_() == entity.m_9236_()).toList());

	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(targets.apply(input.get()));
	}

	public record PacketTarget(List<ServerPlayer> players) {
	}
}
