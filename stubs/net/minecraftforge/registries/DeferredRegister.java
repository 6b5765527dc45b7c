// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

public class DeferredRegister<T> {
	private final List<RegistryObject<T>> entries = new ArrayList<>();

	public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(); }

	public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
		RegistryObject<T> object = new RegistryObject<>(supplier);
		entries.add(object);
		return object;
	}

	/**
	 * Creates every entry at once, where Forge waits for the bus to fire its registration event.
	 */
	public void register(net.minecraftforge.eventbus.api.IEventBus bus) { entries.forEach(object -> object.value = object.supplier.get()); }
}
