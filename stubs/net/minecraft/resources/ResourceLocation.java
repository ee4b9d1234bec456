// Stand-in for Minecraft 1.20.1's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		// Throws IllegalArgumentException here, whereas Minecraft throws its own
		// ResourceLocationException.
		if (!valid(namespace, false) || !valid(path, true))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public ResourceLocation(String location) {
		this(split(location)[0], split(location)[1]);
	}

	private static String[] split(String location) {
		int i = location.indexOf(':');
		return i < 0 ? new String[]{"minecraft", location} : new String[]{i == 0 ? "minecraft" : location.substring(0, i), location.substring(i + 1)};
	}

	private static boolean valid(String s, boolean path) {
		for (char c : s.toCharArray())
			if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || path && c == '/'))
				return false;
		return true;
	}

	public static ResourceLocation m_135820_(String location) {
		try {
			return new ResourceLocation(location);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String m_135815_() {
		return path;
	}

	public String m_135827_() {
		return namespace;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		// Orders by namespace first, then path; Minecraft compares the path first.
		return toString().compareTo(o.toString());
	}
}
