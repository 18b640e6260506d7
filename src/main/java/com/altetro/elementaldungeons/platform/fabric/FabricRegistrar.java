/*
 * Registers mod content directly into the vanilla registries on Fabric.
 */
package com.altetro.elementaldungeons.platform.fabric;

import com.altetro.elementaldungeons.Registrar;
import com.altetro.elementaldungeons.WorldOfElementsMod;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class FabricRegistrar implements Registrar {
    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name,
                                                 Function<ResourceKey<R>, T> factory) {
        // The key is built in the mod's namespace and handed to the factory, so the object can
        // know its own id. The returned supplier always yields the instance registered here.
        ResourceKey<R> key = ResourceKey.create(registry, WorldOfElementsMod.id(name));
        Registry<R> target = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(registry);
        T value = Registry.register(target, key, factory.apply(key));
        return () -> value;
    }
}
