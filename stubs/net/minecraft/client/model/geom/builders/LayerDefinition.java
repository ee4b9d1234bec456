// Stand-in for Minecraft 1.20.1's LayerDefinition: a mesh with its texture size, baked into a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
	public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
		return new LayerDefinition(mesh, texWidth, texHeight);
	}

	/**
	 * The texture size is ignored when baking here, unlike Minecraft.
	 */
	public ModelPart m_171564_() {
		return mesh.m_171576_().bake();
	}
}
