// Stand-in for NeoForge's DeferredRegister: creates its entries when the host fires registration for its registry; reading one earlier fails.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<ResourceKey<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }

    @SuppressWarnings("unchecked")
    private Registry<T> registry() { return (Registry<T>) BuiltInRegistries.REGISTRY.getValue(registryKey); }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        ResourceKey<T> key = ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name));
        // A repeated name replaces the factory; NeoForge throws on duplicates and on entries added
        // after registration has fired.
        entries.put(key, factory);
        return () -> {
            T value = registry().getValue(key);
            if (value == null) throw new IllegalStateException("Registry object not present: " + key.identifier());
            return (I) value;
        };
    }

    public void register(IEventBus bus) {
        // Each call adds a listener; NeoForge rejects a second bus.
        bus.addListener((RegisterEvent event) -> {
            if (event.getRegistryKey() == registryKey) entries.forEach((key, factory) -> Registry.register(registry(), key, factory.get()));
        });
    }
}
