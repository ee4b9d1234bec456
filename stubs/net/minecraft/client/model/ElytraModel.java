// Stand-in for Minecraft 1.20.1's ElytraModel: two wings taken from a baked root.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelPart leftWing;
	private final ModelPart rightWing;

	public ElytraModel(ModelPart root) {
		leftWing = root.m_171324_("left_wing");
		rightWing = root.m_171324_("right_wing");
	}

	// The vanilla elytra layer, added by EntityModelSet: one flat box per wing
	public static LayerDefinition createLayer() {
		MeshDefinition mesh = new MeshDefinition();
		mesh.m_171576_().m_171599_("left_wing", CubeListBuilder.m_171558_().m_171488_(-10, 0, 0, 10, 20, 2, CubeDeformation.f_171458_), PartPose.m_171419_(5, 0, 0));
		mesh.m_171576_().m_171599_("right_wing", CubeListBuilder.m_171558_().m_171488_(0, 0, 0, 10, 20, 2, CubeDeformation.f_171458_), PartPose.m_171419_(-5, 0, 0));
		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	/**
	 * Empty here, so the wings keep their baked pose; the real ElytraModel sets wing rotations
	 * from the entity's flying and crouching state.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		leftWing.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
		rightWing.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
	}
}
