// Stand-in for Minecraft 1.20.1's PlayerModel: a humanoid model with sleeves, pants and jacket overlay parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart f_103374_;
	public final ModelPart f_103375_;
	public final ModelPart f_103376_;
	public final ModelPart f_103377_;
	public final ModelPart f_103378_;

	/**
	 * The slim flag is ignored here; the real model keeps it to place held items.
	 */
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		f_103374_ = root.m_171324_("left_sleeve");
		f_103375_ = root.m_171324_("right_sleeve");
		f_103376_ = root.m_171324_("left_pants");
		f_103377_ = root.m_171324_("right_pants");
		f_103378_ = root.m_171324_("jacket");
	}

	// The twelve player parts as plain boxes; slim arms are 3 wide instead of 4
	public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
		// Unlike the real mesh, no ear or cloak part is added and no box gets a texture offset.
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		CubeDeformation outer = new CubeDeformation(deformation.grow() + 0.25f);
		root.m_171599_("head", box(-4, -8, -4, 8, 8, 8, deformation), PartPose.f_171404_);
		root.m_171599_("hat", box(-4, -8, -4, 8, 8, 8, new CubeDeformation(deformation.grow() + 0.5f)), PartPose.f_171404_);
		root.m_171599_("body", box(-4, 0, -2, 8, 12, 4, deformation), PartPose.f_171404_);
		root.m_171599_("jacket", box(-4, 0, -2, 8, 12, 4, outer), PartPose.f_171404_);
		float arm = slim ? 3 : 4;
		for (String side : new String[]{"right", "left"}) {
			float sign = side.equals("left") ? 1 : -1;
			float armX = side.equals("left") ? -1 : 1 - arm;
			root.m_171599_(side + "_arm", box(armX, -2, -2, arm, 12, 4, deformation), PartPose.m_171419_(5 * sign, 2, 0));
			root.m_171599_(side + "_sleeve", box(armX, -2, -2, arm, 12, 4, outer), PartPose.m_171419_(5 * sign, 2, 0));
			root.m_171599_(side + "_leg", box(-2, 0, -2, 4, 12, 4, deformation), PartPose.m_171419_(1.9f * sign, 12, 0));
			root.m_171599_(side + "_pants", box(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(1.9f * sign, 12, 0));
		}
		return mesh;
	}

	private static CubeListBuilder box(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
		return CubeListBuilder.m_171558_().m_171488_(x, y, z, w, h, d, deformation);
	}
}
