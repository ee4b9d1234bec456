// Stand-in for Minecraft 1.20.1's Screen: an open GUI; only its presence in Minecraft.f_91080_ matters.
package net.minecraft.client.gui.screens;

public class Screen {
}
