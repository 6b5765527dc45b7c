/*
 * Declares the mod's three blocks in a deferred block register keyed by the mod id: the control
 * panel, which carries the ritual behaviour, and a plain stepping stone and active enhancer that
 * only mark out the ring. A RegistryObject can be read only after CreracesMod's constructor
 * registers REGISTRY with the mod event bus.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.RunicControlPanelBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, CreracesMod.MODID);
	public static final RegistryObject<Block> RUNIC_CONTROL_PANEL = REGISTRY.register("runic_control_panel", RunicControlPanelBlock::new);
	public static final RegistryObject<Block> RUNIC_STEPPING_STONE = REGISTRY.register("runic_stepping_stone", () -> new Block(Block.Properties.m_284310_()));
	public static final RegistryObject<Block> RUNIC_ENHANCER_ACTIVE = REGISTRY.register("runic_enhancer_active", () -> new Block(Block.Properties.m_284310_()));
}
