// Stand-in for Minecraft 1.20.1's ResourceProvider.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
	InputStream m_215595_(ResourceLocation location) throws IOException;
}
