/*
 * Entry point that, when constructed, registers the mod's blocks and two event listeners, and runs
 * actions after a set number of server ticks. queueServerWork puts an action and its countdown
 * into a shared static queue. On each END tick phase every count drops by one, and the entries
 * that reach exactly zero run and are then removed.
 */
package mc.sayda.creraces;

import mc.sayda.creraces.command.CreracesCommand;
import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;

@Mod("creraces")
public class CreracesMod {
	public static final String MODID = "creraces";
	/**
	 * Each entry pairs an action with the ticks it still has to wait, and that count is changed in
	 * place.
	 */
	private static final Collection<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public CreracesMod() {
		CreracesModBlocks.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(CreracesCommand.class);
	}

	// Runs the action on the tick-th server tick from now
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<Map.Entry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				// Example: a tick of 1 runs at the end of the next server tick, while a tick of 0
				// or less goes below zero before the first check and never runs.
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run only after the counting pass, so work that they queue is not counted
			// down during this tick.
			actions.forEach(work -> work.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
