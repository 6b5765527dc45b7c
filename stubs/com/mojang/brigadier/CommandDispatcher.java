// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	/**
	 * Splits on spaces and returns 0 for an unknown command, where Brigadier throws a
	 * CommandSyntaxException.
	 */
	public int execute(String line, S source) { return root.execute(line.split(" "), 0, source, new java.util.HashMap<>()); }
}
