/*
 * Hands out deferred registry entries for the shared mod code, creating one DeferredRegister per
 * registry key on first use under the "elemental_dungeons" namespace. Entries are only queued
 * here; register(IEventBus) later attaches every register created so far to the mod bus, so all
 * register(...) calls must come before it.
 */
package com.altetro.elementaldungeons.platform.neoforge;

import com.altetro.elementaldungeons.Registrar;
import com.altetro.elementaldungeons.WorldOfElementsMod;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {
    /**
     * Insertion order is kept so the registers are attached to the bus in the order their
     * registries were first requested.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        // The unchecked cast holds because each map entry was created from the very registry key
        // it is stored under.
        var register = (DeferredRegister<R>) registers.computeIfAbsent(registry, r -> DeferredRegister.create(registry, "elemental_dungeons"));
        // The key is built up front so the factory receives the entry's own resource key.
        var key = ResourceKey.create(registry, WorldOfElementsMod.id(name));
        // The factory is deferred and runs only when NeoForge fires the registry event, so the
        // returned supplier cannot be resolved before then.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
