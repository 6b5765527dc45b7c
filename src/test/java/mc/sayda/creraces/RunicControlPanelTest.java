/*
 * JUnit tests that build the ring with the example's helpers, right-click the panel and tick the
 * server, then check the sounds played, the lightning bolts spawned and the race written to
 * players. All tests share one mod and one server, and each test makes its own level, so sounds
 * and entities do not carry over between them. The last test sends the reset command through the
 * server's dispatcher with different permissions and selectors.
 */
package mc.sayda.creraces;

import static mc.sayda.creraces.RitualExample.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import org.junit.jupiter.api.*;

class RunicControlPanelTest {
	/**
	 * Created after the mod, because its constructor posts the command registration event that the
	 * mod subscribes to.
	 */
	static MinecraftServer server;

	@BeforeAll
	static void loadMod() {
		new CreracesMod();
		server = new MinecraftServer();
	}

	@Test
	void completeRingRingsTheBellSendsThreeBurstsThenResetsThePlayerOnTheStone() {
		ServerLevel level = new ServerLevel(server);
		buildRing(level, true);
		Player onStone = player(level, 0.5, -6.5), offStone = player(level, 3.5, -6.5);
		assertEquals(InteractionResult.SUCCESS, rightClick(level, onStone));
		assertEquals(List.of("block.note_block.bell at " + PANEL + " on the server"), level.played);
		// Each check runs before the tick: at loop value t, t ticks have passed, so the test
		// expects 8 bolts before tick 40, 16 before 80 and 24 from then on, with the race
		// appearing only from tick 80.
		for (int tick = 0; tick <= 90; tick++, server.tick()) {
			assertEquals(tick < 40 ? 8 : tick < 80 ? 16 : 24, bolts(level).size(), "tick " + tick);
			assertEquals(tick < 80 ? null : 420.0, onStone.getPersistentData().get("race"), "tick " + tick);
		}
		// Visual-only bolts above the enhancers, in the procedure's order, three times
		List<Vec3> above = Arrays.stream(ENHANCERS).map(e -> new Vec3(e[0] + 0.5, 65, e[1] + 0.5)).toList();
		// A bolt maps to its position only when it is visual-only, so any other bolt shows up as
		// null and fails the match; the expected list is the eight block centres one above the
		// ring, repeated three times.
		assertEquals(Stream.of(above, above, above).flatMap(List::stream).toList(),
				bolts(level).stream().map(bolt -> bolt.visualOnly ? bolt.position : null).toList());
		assertNull(offStone.getPersistentData().get("race"));
	}

	@Test
	void incompleteRingPlaysOnlyTheBassNote() {
		ServerLevel level = new ServerLevel(server);
		buildRing(level, false);
		Player onStone = player(level, 0.5, -6.5);
		rightClick(level, onStone);
		for (int tick = 0; tick < 80; tick++)
			server.tick();
		assertEquals(List.of("block.note_block.bass at " + PANEL + " on the server"), level.played);
		// Only the player is left in the level, so no bolt of any kind was spawned.
		assertEquals(List.of(onStone), level.entities);
		assertNull(onStone.getPersistentData().get("race"));
	}

	@Test
	void clientPlaysTheBellLocally() {
		// On a client-side level the test expects the bell as a local sound at the panel's corner
		// coordinates (0, 64, 0), and nothing on the server path.
		Level level = new Level(true);
		buildRing(level, true);
		rightClick(level, new Player());
		assertEquals(List.of("block.note_block.bell at " + new Vec3(0, 64, 0) + " on the client"), level.played);
	}

	@Test
	void resetNeedsPermissionLevelFourAndAPlayerInRange() {
		ServerLevel level = new ServerLevel(server);
		Player player = player(level, 3.5, 0.5);
		// Runs a command line from a source at (0, 64, 0) with the given permission; failures come
		// back as 0 and are not reported, so each call shows only in the player's data.
		BiConsumer<Integer, String> reset = (permission, line) -> server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
				new Vec3(0, 64, 0), Vec2.f_82462_, level, permission, "", Component.m_237113_(""), server, null), "creraces reset " + line);
		// The player at (3.5, 65, 0.5) is about 3.67 blocks from the source, so distance ..2 finds
		// nobody and this run writes nothing.
		reset.accept(4, "@p[distance=..2] 5");
		// Permission 2 is below the required 4, so this run is refused.
		reset.accept(2, "@p 6");
		assertNull(player.getPersistentData().get("race"));
		// A plain @p has no range limit, so the nearest player gets 7.0.
		reset.accept(4, "@p 7");
		assertEquals(7.0, player.getPersistentData().get("race"));
	}
}
