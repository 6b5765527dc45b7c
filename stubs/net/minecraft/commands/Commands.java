// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
import java.util.function.Function;

public class Commands {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, null); }

	public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Function<String, ?> type) { return new ArgumentBuilder<>(name, type); }

	public int m_230957_(CommandSourceStack source, String line) {
		try {
			return dispatcher.execute(line, source);
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
