// Stand-in for Minecraft 1.20.1's MultiBufferSource: hands out a buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType renderType);

	// Records every render type asked for, in order, in requested
	class BufferSource implements MultiBufferSource {
		public final List<RenderType> requested = new ArrayList<>();

		@Override
		public VertexConsumer m_6299_(RenderType renderType) {
			requested.add(renderType);
			return new VertexConsumer() {
			};
		}
	}
}
