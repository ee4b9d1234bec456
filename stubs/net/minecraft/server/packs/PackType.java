// Stand-in for Minecraft 1.20.1's PackType: assets/ for the client, data/ for the server.
package net.minecraft.server.packs;

public enum PackType {
	CLIENT_RESOURCES("assets"), SERVER_DATA("data");

	private final String directory;

	PackType(String directory) {
		this.directory = directory;
	}

	public String m_10305_() {
		return directory;
	}
}
