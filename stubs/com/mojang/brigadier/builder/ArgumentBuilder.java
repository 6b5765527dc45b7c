// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
	private final String name;
	private final Function<String, ?> type;
	private final List<ArgumentBuilder<S>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private ToIntFunction<CommandContext<S>> command;

	public ArgumentBuilder(String name, Function<String, ?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

	public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

	public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

	/**
	 * A failed requirement, an unknown word or an incomplete command returns 0 here, where
	 * Brigadier's dispatcher throws a CommandSyntaxException.
	 */
	public int execute(String[] words, int at, S source, Map<String, Object> arguments) {
		if (!requirement.test(source))
			return 0;
		if (at == words.length)
			return command == null ? 0 : command.applyAsInt(new CommandContext<>(source, arguments));
		for (ArgumentBuilder<S> child : children) {
			if (child.type != null)
				arguments.put(child.name, child.type.apply(words[at]));
			else if (!child.name.equals(words[at]))
				continue;
			return child.execute(words, at + 1, source, arguments);
		}
		return 0;
	}
}
