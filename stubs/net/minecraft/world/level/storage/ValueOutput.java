// Stand-in for Minecraft's ValueOutput: writes a plain tree of named values.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public record ValueOutput(Map<String, Object> map) {
    public ValueOutput() { this(new LinkedHashMap<>()); }

    public void putInt(String key, int value) { map.put(key, value); }
    public void putString(String key, String value) { map.put(key, value); }

    @SuppressWarnings("unchecked")
    public ValueOutput child(String key) { return new ValueOutput((Map<String, Object>) map.computeIfAbsent(key, name -> new LinkedHashMap<String, Object>())); }
}
