// Stand-in for Minecraft 1.20.1's PackResources: one resource or data pack.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

/**
 * Lacks Minecraft's pack id, metadata, root-file and close methods.
 */
public interface PackResources {
	Set<String> m_5698_(PackType type);

	void m_8031_(PackType type, String namespace, String path, ResourceOutput output);

	IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location);

	interface ResourceOutput extends BiConsumer<ResourceLocation, IoSupplier<InputStream>> {
	}
}
