// Stand-in for Minecraft's registries: entries by key in the order they came; each key registers once.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceKey<T>> keys = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.byKey.putIfAbsent(key, value) != null)
            throw new IllegalStateException("Adding duplicate key '" + key.identifier() + "' to registry " + registry.key.identifier());
        registry.keys.put(value, key);
        return value;
    }

    public T getValue(ResourceKey<?> key) { return byKey.get(key); }
    /**
     * A value that was never registered throws NullPointerException here, unlike Minecraft, which
     * gives null.
     */
    public Identifier getKey(T value) { return keys.get(value).identifier(); }
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() { return byKey.entrySet(); }
    public Holder<T> wrapAsHolder(T value) { return new Holder<>(value); }
}
