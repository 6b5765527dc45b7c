// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.Comparator;
import java.util.function.Function;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class EntityArgument {
	public static Function<String, Double> m_91466_() {
		return word -> word.equals("@p") ? Double.MAX_VALUE : Double.valueOf(word.replaceFirst("^@p\\[distance=\\.\\.(.+)]$", "$1"));
	}

	public static Player m_91474_(CommandContext<CommandSourceStack> context, String name) {
		CommandSourceStack source = context.getSource();
		double range = context.getArgument(name, Double.class);
		// No player in range throws NoSuchElementException here; Minecraft throws
		// CommandSyntaxException.
		return source.level().entities.stream().filter(Player.class::isInstance).map(Player.class::cast)
				.min(Comparator.comparingDouble(player -> player.position.distanceTo(source.position())))
				.filter(nearest -> nearest.position.distanceTo(source.position()) <= range).orElseThrow();
	}
}
