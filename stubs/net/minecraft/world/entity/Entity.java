// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

public class Entity {
	/**
	 * Null until set, where Minecraft's entities start at the origin.
	 */
	public Vec3 position;
	private final CompoundTag persistentData = new CompoundTag();

	public void m_20219_(Vec3 position) { this.position = position; }

	public CompoundTag getPersistentData() { return persistentData; }
}
