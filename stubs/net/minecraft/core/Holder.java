// Stand-in for Minecraft's Holder: holders of one value are equal.
package net.minecraft.core;

public record Holder<T>(T value) {
}
