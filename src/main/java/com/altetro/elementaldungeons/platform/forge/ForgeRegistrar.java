/*
 * Backs the shared Registrar with Forge deferred registers, keeping one DeferredRegister per
 * registry key in the order each key is first used. Entries are queued through register(registry,
 * name, factory), and register(IEventBus) then attaches every register created so far to the mod
 * bus, so a register first created after that call is never attached.
 */
package com.altetro.elementaldungeons.platform.forge;

import com.altetro.elementaldungeons.Registrar;
import com.altetro.elementaldungeons.WorldOfElementsMod;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ForgeRegistrar implements Registrar {
    /**
     * Insertion order decides the order in which the registers are attached to the bus.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @Override
    public <R, T extends R> Supplier<T> register(
            ResourceKey<? extends Registry<R>> registry,
            String name,
            Function<ResourceKey<R>, T> factory) {
        // The cast holds because each map entry is created from the same registry key that looks
        // it up.
        DeferredRegister<R> register =
                (DeferredRegister<R>) registers.computeIfAbsent(
                        registry, r -> DeferredRegister.create(registry, "elemental_dungeons"));
        ResourceKey<R> key = ResourceKey.create(registry, WorldOfElementsMod.id(name));
        // The factory runs only when Forge fires registration, and it receives the full key built
        // from the mod id helper.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
