/*
 * Registers an entry, built by a factory from its resource key, under a registry and path, and
 * returns a supplier for that entry.
 */
package com.altetro.elementaldungeons;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface Registrar {
    <R, T extends R> Supplier<T> register(
            ResourceKey<? extends Registry<R>> registry,
            String path,
            Function<ResourceKey<R>, T> entryFactory);
}
