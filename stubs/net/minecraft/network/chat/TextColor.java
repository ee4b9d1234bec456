// Stand-in for Minecraft 1.20.1's TextColor: an RGB colour.
package net.minecraft.network.chat;

public record TextColor(int m_131265_) {
	public static TextColor m_131266_(int rgb) {
		return new TextColor(rgb & 0xFFFFFF);
	}

	public static TextColor m_131268_(String color) {
		if (color.startsWith("#")) {
			try {
				return m_131266_(Integer.parseInt(color.substring(1), 16));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		// Colour names give null here, unlike Minecraft.
		return null;
	}
}
