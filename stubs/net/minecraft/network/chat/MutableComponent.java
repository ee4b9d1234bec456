// Stand-in for Minecraft 1.20.1's MutableComponent: text (a translation shows its key), style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130938_(UnaryOperator<Style> styler) {
		style = styler.apply(style);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(text);
		siblings.forEach(s -> sb.append(s.getString()));
		return sb.toString();
	}

	@Override
	public Style m_7383_() {
		return style;
	}

	@Override
	public List<Component> m_7360_() {
		return siblings;
	}

	/**
	 * Gives the plain text here, whereas Minecraft's toString prints the contents, style and
	 * siblings in a debug form.
	 */
	@Override
	public String toString() {
		return getString();
	}
}
