// Stand-in for Minecraft 1.20.1's NativeImage: an RGBA pixel grid kept as ints in ABGR order (alpha in the top byte), read from PNG.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
	private final int width;
	private final int height;
	private int[] pixels;

	public NativeImage(int width, int height, boolean clear) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	// Reads the whole stream and closes it
	public static NativeImage m_85058_(InputStream stream) throws IOException {
		try (stream) {
			BufferedImage png = ImageIO.read(stream);
			if (png == null)
				throw new IOException("Not a PNG image");
			NativeImage image = new NativeImage(png.getWidth(), png.getHeight(), false);
			for (int y = 0; y < image.height; y++) {
				for (int x = 0; x < image.width; x++) {
					int argb = png.getRGB(x, y);
					image.m_84988_(x, y, (argb & 0xFF00FF00) | (argb >> 16 & 0xFF) | (argb & 0xFF) << 16);
				}
			}
			return image;
		}
	}

	public int m_84982_() {
		return width;
	}

	public int m_85084_() {
		return height;
	}

	/**
	 * No bounds check, unlike Minecraft: an x past the width reads the next row.
	 */
	public int m_84985_(int x, int y) {
		return pixels()[y * width + x];
	}

	public void m_84988_(int x, int y, int abgr) {
		pixels()[y * width + x] = abgr;
	}

	private int[] pixels() {
		if (pixels == null)
			throw new IllegalStateException("Image is closed");
		return pixels;
	}

	@Override
	public void close() {
		pixels = null;
	}
}
