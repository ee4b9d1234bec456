// Stand-in for Minecraft 1.20.1's ModelPart: a tree of named parts with boxes, a pose and a visible flag.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
	// A box at (x, y, z) of size (w, h, d), grown by grow on each side, with texture offset (u, v)
	public record Cube(int u, int v, float x, float y, float z, float w, float h, float d, float grow) {
	}

	public final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	public float x, y, z, xRot, yRot, zRot;
	public boolean f_104207_ = true;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public void m_104315_(ModelPart from) {
		x = from.x;
		y = from.y;
		z = from.z;
		xRot = from.xRot;
		yRot = from.yRot;
		zRot = from.zRot;
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/**
	 * Draws no cubes and ignores the pose, unlike Minecraft, which renders them.
	 */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
		if (f_104207_)
			for (ModelPart child : children.values())
				child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
	}
}
