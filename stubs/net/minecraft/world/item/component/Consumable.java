// Stand-in for Minecraft's Consumable: how long an item takes to eat.
package net.minecraft.world.item.component;

public record Consumable(float consumeSeconds) {
    public static class Builder {
        private float consumeSeconds = 1.6F;

        public Builder consumeSeconds(float seconds) { consumeSeconds = seconds; return this; }
        public Consumable build() { return new Consumable(consumeSeconds); }
    }
}
