// Stand-in for Minecraft's ValueInput: reads the plain tree a ValueOutput wrote.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public record ValueInput(Map<String, Object> map) {
    public int getIntOr(String key, int fallback) { return map.get(key) instanceof Integer value ? value : fallback; }
    public String getStringOr(String key, String fallback) { return map.get(key) instanceof String value ? value : fallback; }
    public ValueInput childOrEmpty(String key) { return child(key).orElse(new ValueInput(Map.of())); }

    @SuppressWarnings("unchecked")
    public Optional<ValueInput> child(String key) { return map.get(key) instanceof Map<?, ?> child ? Optional.of(new ValueInput((Map<String, Object>) child)) : Optional.empty(); }
}
