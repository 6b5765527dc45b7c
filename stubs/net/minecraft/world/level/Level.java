// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final Map<BlockPos, Block> blocks = new HashMap<>();
	public final List<String> played = new ArrayList<>();

	public Level(boolean clientSide) { this.clientSide = clientSide; }

	public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }

	/**
	 * An empty position gives a state with a null block here; Minecraft gives air.
	 */
	public BlockState m_8055_(BlockPos pos) { return new BlockState(blocks.get(pos)); }

	public boolean m_5776_() { return clientSide; }

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		played.add(sound + " at " + pos + " on the server");
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
		played.add(sound + " at " + new Vec3(x, y, z) + " on the client");
	}
}
