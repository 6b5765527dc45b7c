// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Supplier;

public record EntityType<T extends Entity>(Supplier<T> factory) {
	public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);

	public T m_20615_(net.minecraft.world.level.Level level) { return factory.get(); }
}
