// Stand-in for Minecraft 1.20.1's PathPackResources: a pack in a folder holding assets/ and data/.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources implements PackResources {
	private final String name;
	private final Path root;

	public PathPackResources(String name, Path root) {
		this.name = name;
		this.root = root;
	}

	@Override
	public Set<String> m_5698_(PackType type) {
		try (Stream<Path> dirs = Files.list(root.resolve(type.m_10305_()))) {
			return dirs.filter(Files::isDirectory).map(p -> p.getFileName().toString()).collect(Collectors.toSet());
		} catch (IOException e) {
			return Set.of();
		}
	}

	@Override
	public void m_8031_(PackType type, String namespace, String path, ResourceOutput output) {
		Path base = root.resolve(type.m_10305_()).resolve(namespace);
		if (!Files.isDirectory(base.resolve(path)))
			return;
		try (Stream<Path> files = Files.walk(base.resolve(path))) {
			// A file name with a character outside [a-z0-9_.-/] throws here, whereas Minecraft
			// logs and skips such files.
			files.filter(Files::isRegularFile).sorted().forEach(file -> output.accept(
					new ResourceLocation(namespace, base.relativize(file).toString().replace('\\', '/')), () -> Files.newInputStream(file)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public IoSupplier<InputStream> m_214146_(PackType type, ResourceLocation location) {
		Path file = root.resolve(type.m_10305_()).resolve(location.m_135827_()).resolve(location.m_135815_());
		return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
	}

	@Override
	public String toString() {
		return name;
	}
}
