// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

public class DoubleArgumentType {
	public static java.util.function.Function<String, Double> doubleArg() { return Double::valueOf; }

	public static double getDouble(com.mojang.brigadier.context.CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}
}
