// Stand-in for Minecraft 1.20.1's Component: text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key);
	}

	static MutableComponent m_237119_() {
		return new MutableComponent("");
	}

	String getString();

	Style m_7383_();

	List<Component> m_7360_();
}
