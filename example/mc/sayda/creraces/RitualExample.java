// The example: plays the host's part (the stand-in server and a player's right-click) around the mod.
package mc.sayda.creraces;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.List;

/**
 * Each helper builds or reads one part of the scene, and they run in the order ring, players,
 * right-click, server ticks, then bolts.
 */
public class RitualExample {
	/**
	 * All ring blocks share the panel's y of 64, and players are placed one block above, at y 65.
	 */
	public static final BlockPos PANEL = new BlockPos(0, 64, 0);
	// The enhancers' {x, z} from the panel; an incomplete ring leaves out the last
	public static final int[][] ENHANCERS = {{0, -3}, {3, -4}, {-3, -4}, {3, -10}, {-3, -10}, {4, -7}, {-4, -7}, {0, -11}};

	/**
	 * Places the stepping stone at (0, 64, -7) and then ENHANCERS in array order, stopping before
	 * index 7 when incomplete; each get() needs the mod to be constructed first.
	 */
	public static void buildRing(Level level, boolean complete) {
		level.setBlock(PANEL, CreracesModBlocks.RUNIC_CONTROL_PANEL.get());
		level.setBlock(new BlockPos(0, 64, -7), CreracesModBlocks.RUNIC_STEPPING_STONE.get());
		for (int i = 0; i < (complete ? 8 : 7); i++)
			level.setBlock(new BlockPos(ENHANCERS[i][0], 64, ENHANCERS[i][1]), CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get());
	}

	/**
	 * Adds the player to the level's entity list at (x, 65, z); main uses x 0.5 over the stone and
	 * x 3.5, three blocks off.
	 */
	public static Player player(ServerLevel level, double x, double z) {
		Player player = new Player();
		player.m_20219_(new Vec3(x, 65, z));
		level.m_7967_(player);
		return player;
	}

	/**
	 * Calls m_6227_ on the block found at PANEL, with the main hand and no hit result, and passes
	 * its result back unchanged.
	 */
	public static InteractionResult rightClick(Level level, Player player) {
		var state = level.m_8055_(PANEL);
		return state.m_60734_().m_6227_(state, level, PANEL, player, InteractionHand.MAIN_HAND, null);
	}

	public static List<LightningBolt> bolts(ServerLevel level) {
		return level.entities.stream().filter(LightningBolt.class::isInstance).map(LightningBolt.class::cast).toList();
	}

	public static void main(String[] args) {
		// Must come before the server, whose constructor posts the command registration event that
		// the mod subscribes CreracesCommand to.
		new CreracesMod();
		MinecraftServer server = new MinecraftServer();
		for (boolean complete : new boolean[] {true, false}) {
			ServerLevel level = new ServerLevel(server);
			buildRing(level, complete);
			Player onStone = player(level, 0.5, -6.5), offStone = player(level, 3.5, -6.5);
			rightClick(level, onStone);
			// Eighty END phases are enough to run work queued up to 80 ticks ahead.
			for (int tick = 0; tick < 80; tick++)
				server.tick();
			List<LightningBolt> bolts = bolts(level);
			System.out.println((complete ? "Complete ring" : "Ring without the enhancer at (0, -11)") + ":\n  sounds: " + level.played + "\n  "
					+ bolts.size() + " bolts, visual-only ones at " + bolts.stream().filter(bolt -> bolt.visualOnly).map(bolt -> bolt.position).distinct().toList()
					+ "\n  race on the stone: " + onStone.getPersistentData().getOrDefault("race", "none") + ", three blocks off: " + offStone.getPersistentData().getOrDefault("race", "none"));
		}
	}
}
