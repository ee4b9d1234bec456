// Stand-in for Minecraft 1.20.1's PoseStack: pushes and pops must pair up (nothing is drawn, so moves are not kept).
package com.mojang.blaze3d.vertex;

public class PoseStack {
	private int depth = 1;

	public void m_85836_() {
		depth++;
	}

	public void m_85849_() {
		if (--depth < 1)
			throw new IllegalStateException("Pose stack popped past its last pose");
	}

	public void m_85837_(double x, double y, double z) {
	}

	public void m_252880_(float x, float y, float z) {
	}

	public void m_85841_(float x, float y, float z) {
	}
}
