// Stand-in for Forge's DeferredRegister: the NeoForge stand-in's, listening on Forge's bus.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> extends net.neoforged.neoforge.registries.DeferredRegister<T> {
    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modId) { super(registryKey, modId); }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modId) { return new DeferredRegister<>(registryKey, modId); }

    public void register(IEventBus bus) { register(bus.delegate()); }
}
