// Stand-in for Forge 1.20.1's RenderLivingEvent: posted around drawing a living entity.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
	private final T entity;
	private final LivingEntityRenderer<T, M> renderer;

	/**
	 * Keeps only the entity and renderer; Forge's event also exposes the partial tick, pose stack,
	 * buffers and packed light.
	 */
	protected RenderLivingEvent(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		this.entity = entity;
		this.renderer = renderer;
	}

	public T getEntity() {
		return entity;
	}

	public LivingEntityRenderer<T, M> getRenderer() {
		return renderer;
	}

	public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
		public Pre(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
			super(entity, renderer, partialTick, poseStack, buffers, light);
		}
	}
}
