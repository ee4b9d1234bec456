// Stand-in for Minecraft 1.20.1's MultiPackResourceManager: the packs in order; a later pack wins.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class MultiPackResourceManager implements ResourceManager {
	private final PackType type;
	private final List<PackResources> packs;

	public MultiPackResourceManager(PackType type, List<PackResources> packs) {
		this.type = type;
		this.packs = new ArrayList<>(packs);
	}

	public void addPack(PackResources pack) {
		packs.add(pack);
	}

	@Override
	public Stream<PackResources> m_7536_() {
		return packs.stream();
	}

	@Override
	public InputStream m_215595_(ResourceLocation location) throws IOException {
		for (int i = packs.size() - 1; i >= 0; i--) {
			IoSupplier<InputStream> resource = packs.get(i).m_214146_(type, location);
			if (resource != null)
				return resource.m_247737_();
		}
		throw new FileNotFoundException(location.toString());
	}
}
