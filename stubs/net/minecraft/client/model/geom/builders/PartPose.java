// Stand-in for Minecraft 1.20.1's PartPose: where a part sits relative to its parent.
package net.minecraft.client.model.geom.builders;

/**
 * No rotation here, unlike Minecraft's PartPose.
 */
public record PartPose(float x, float y, float z) {
	public static final PartPose f_171404_ = new PartPose(0, 0, 0);

	public static PartPose m_171419_(float x, float y, float z) {
		return new PartPose(x, y, z);
	}
}
