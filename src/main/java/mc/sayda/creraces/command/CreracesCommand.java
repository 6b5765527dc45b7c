/*
 * Adds the creraces reset command tree, limited to permission level 4, in which the player
 * argument picks one player and the race argument takes any double.
 */
package mc.sayda.creraces.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CreracesCommand {
	// creraces reset <player> <race>: stores the race in the player's persistent data
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requirement sits on the root literal, so a source below level 4 reaches neither
		// subcommand; the test expects a level 2 source to change nothing.
		event.getDispatcher().register(Commands.m_82127_("creraces").requires(source -> source.m_6761_(4))
				.then(Commands.m_82127_("reset").then(Commands.m_82129_("player", EntityArgument.m_91466_())
						.then(Commands.m_82129_("race", DoubleArgumentType.doubleArg()).executes(arguments -> {
							EntityArgument.m_91474_(arguments, "player").getPersistentData().m_128347_("race",
									DoubleArgumentType.getDouble(arguments, "race"));
							// Returns 1 after the write; when no player matches, execution stops
							// before the write.
							return 1;
						})))));
	}
}
