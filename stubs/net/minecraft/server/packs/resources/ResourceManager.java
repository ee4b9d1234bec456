// Stand-in for Minecraft 1.20.1's ResourceManager.
package net.minecraft.server.packs.resources;

import java.util.stream.Stream;

import net.minecraft.server.packs.PackResources;

public interface ResourceManager extends ResourceProvider {
	Stream<PackResources> m_7536_();
}
