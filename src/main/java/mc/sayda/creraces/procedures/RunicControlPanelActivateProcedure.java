/*
 * Checks for a fixed ring of runic blocks laid out around a point in front of a control panel at
 * (x, y, z), and runs a timed activation sequence when the ring is complete. The ring's centre is
 * seven blocks toward negative z from the panel, at the same height. The stepping stone sits at
 * that centre and eight active enhancers surround it. On success a bell sounds and visual
 * lightning strikes above every enhancer three times, 40 ticks apart. With the last strike, a
 * reset command targets the nearest player on the stone. On failure only a bass note plays and
 * nothing is queued.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class RunicControlPanelActivateProcedure {
	/**
	 * Every checked or spawned position is an offset from the panel's coordinates, so moving the
	 * panel moves the whole ring. Measured from the centre (x, z - 7), the enhancers sit four
	 * blocks out along each axis (z - 3, z - 11, x ± 4) and three blocks out on each diagonal (x ±
	 * 3 with z - 4 or z - 10), all at height y. The && chain stops at the first mismatch, and the
	 * stepping stone is checked first. The parameters are captured by the queued lambdas below, so
	 * Java requires them to stay effectively final.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The ritual needs the stepping stone in the centre and eight active enhancers around it
		if ((world.m_8055_(BlockPos.m_274561_((x + 0), (y + 0), (z + -7))).m_60734_() == CreracesModBlocks.RUNIC_STEPPING_STONE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + 0), (y + 0), (z + -3))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + 3), (y + 0), (z + -4))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + -3), (y + 0), (z + -4))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + 3), (y + 0), (z + -10))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + -3), (y + 0), (z + -10))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + 4), (y + 0), (z + -7))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + -4), (y + 0), (z + -7))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())
				&& (world.m_8055_(BlockPos.m_274561_((x + 0), (y + 0), (z + -11))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get())) {
			// Both sound branches play at the panel position with volume 1 and pitch 1. On the
			// server, the null player argument excludes no one, so nearby players hear it. On the
			// client, the sound is only played locally.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1,
							1, false);
				}
			}
			// Visual-only lightning on every enhancer, repeated three times 40 ticks apart
			if (world instanceof ServerLevel _level) {
				// Each of the eight blocks in this wave creates one lightning bolt entity. When
				// world is not a ServerLevel, for example on the client, every block is skipped
				// and nothing spawns.
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				// The bolt is placed at the bottom centre of the block one above its enhancer. For
				// x, y, z = 10, 64, 20, the enhancer at (13, 64, 16) gets its bolt at (13.5, 65,
				// 16.5).
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 0), (y + 1), (z + -3))));
				// The flag is set before the entity is added to the level, so the bolt is already
				// visual-only when it first ticks.
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 3), (y + 1), (z + -4))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -3), (y + 1), (z + -4))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 3), (y + 1), (z + -10))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -3), (y + 1), (z + -10))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			// These two bolts flank the stepping stone along the x axis at x ± 4, level with its z
			// - 7 row.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 4), (y + 1), (z + -7))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -4), (y + 1), (z + -7))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			// This is the last enhancer of the wave, four blocks past the centre at z - 11,
			// opposite the one at z - 3.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 0), (y + 1), (z + -11))));
				if (entityToSpawn instanceof LightningBolt _toSetAfter)
					_toSetAfter.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			// Schedules the second wave 40 ticks later through the mod's server work queue. The
			// ring is not checked again, so the later waves and the reset happen even if the
			// blocks are removed in the meantime. Wave one runs at tick 0, wave two at tick 40,
			// and wave three plus the reset at tick 80.
			CreracesMod.queueServerWork(40, () -> {
				// This wave repeats the same eight positions, in the same order, as the first
				// wave.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 0), (y + 1), (z + -3))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 3), (y + 1), (z + -4))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -3), (y + 1), (z + -4))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 3), (y + 1), (z + -10))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -3), (y + 1), (z + -10))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 4), (y + 1), (z + -7))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -4), (y + 1), (z + -7))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 0), (y + 1), (z + -11))));
					if (entityToSpawn instanceof LightningBolt _toSetAfter)
						_toSetAfter.m_20874_(true);
					_level.m_7967_(entityToSpawn);
				}
				// This delay is queued from inside the second wave, so it counts from tick 40 and
				// the third wave runs 80 ticks after activation. The reset command runs at the end
				// of this same task, so the player is reset together with the last strike.
				CreracesMod.queueServerWork(40, () -> {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 0), (y + 1), (z + -3))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 3), (y + 1), (z + -4))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -3), (y + 1), (z + -4))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 3), (y + 1), (z + -10))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -3), (y + 1), (z + -10))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 4), (y + 1), (z + -7))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + -4), (y + 1), (z + -7))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_((x + 0), (y + 1), (z + -11))));
						if (entityToSpawn instanceof LightningBolt _toSetAfter)
							_toSetAfter.m_20874_(true);
						// After this last bolt, the command runs from a source at (x, y, z - 7)
						// with permission level 4. The selector @p[distance=..2] therefore picks
						// the nearest player within two blocks of that point. The number 420 is
						// appended by string concatenation as the final argument.
						_level.m_7967_(entityToSpawn);
					}
					// Reset the player standing on the stepping stone
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, (z + -7)), Vec2.f_82462_,
								_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("creraces reset @p[distance=..2] " + 420));
				});
			});
		} else {
			// This branch runs when any of the nine blocks is missing or of another type. It plays
			// a bass note instead of the bell, using the same server and client split, and queues
			// no lightning or command.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1,
							1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
		}
	}
}
