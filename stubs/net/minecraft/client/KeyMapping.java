// Stand-in for Minecraft 1.20.1's KeyMapping: a named key binding that matches the key code it was made with.
package net.minecraft.client;

public class KeyMapping {
	private final int keyCode;

	public KeyMapping(String name, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	/**
	 * The scancode is ignored here; Minecraft compares it when the keysym is unknown.
	 */
	public boolean m_90832_(int keysym, int scancode) {
		return keysym == keyCode;
	}
}
