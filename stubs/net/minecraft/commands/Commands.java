// Stand-in for Minecraft 1.20.1's Commands: records each command it is given, with its source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public final List<Executed> executed = new ArrayList<>();

	/**
	 * The command is only recorded, never run, unlike Minecraft.
	 */
	public void m_230957_(CommandSourceStack source, String command) {
		executed.add(new Executed(source, command));
	}

	public record Executed(CommandSourceStack source, String command) {
	}
}
