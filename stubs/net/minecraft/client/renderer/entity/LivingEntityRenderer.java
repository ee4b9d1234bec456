// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: shows every part of a player model as the player renderer does each frame, posts RenderLivingEvent.Pre, then draws worn armour as Forge's armour layer does.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> {
	private final M model;
	/**
	 * One outer-size model serves every slot here, while the real armour layer uses a thinner
	 * inner model for leggings.
	 */
	private final HumanoidModel<T> defaultArmorModel = new HumanoidModel<>(
			LayerDefinition.m_171565_(PlayerModel.m_170825_(new CubeDeformation(1), false), 64, 32).m_171564_());

	public LivingEntityRenderer(M model) {
		this.model = model;
	}

	public M m_7200_() {
		return model;
	}

	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		if (model instanceof PlayerModel<?> pm)
			for (ModelPart part : new ModelPart[]{pm.f_102808_, pm.f_102809_, pm.f_102810_, pm.f_102811_, pm.f_102812_, pm.f_102813_, pm.f_102814_, pm.f_103374_, pm.f_103375_, pm.f_103376_, pm.f_103377_, pm.f_103378_})
				part.f_104207_ = true;
		RenderLivingEvent.Pre<T, M> event = new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, buffers, light);
		// Unlike the real renderer, a cancelled Pre event does not stop the armour below, the body
		// is never drawn and no Post event follows.
		MinecraftForge.EVENT_BUS.post(event);
		for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
			ItemStack stack = entity.m_6844_(slot);
			if (stack.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == slot) {
				model.m_102624_(defaultArmorModel);
				Model armorModel = IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, defaultArmorModel);
				String texture = armor.getArmorTexture(stack, entity, slot, null);
				if (texture == null)
					texture = "textures/models/armor/" + armor.m_40401_().m_6082_() + "_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png";
				armorModel.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110473_(new ResourceLocation(texture))), light, 0, 1, 1, 1, 1);
			}
		}
	}
}
