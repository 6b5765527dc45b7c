// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent.*;

public class MinecraftServer {
	private final Commands commands = new Commands();

	public MinecraftServer() { EVENT_BUS.post(new RegisterCommandsEvent(commands.dispatcher)); }

	public Commands m_129892_() { return commands; }

	/**
	 * Posts START then END with nothing between them, where Minecraft ticks its levels between the
	 * two.
	 */
	public void tick() {
		EVENT_BUS.post(new ServerTickEvent(Phase.START));
		EVENT_BUS.post(new ServerTickEvent(Phase.END));
	}
}
