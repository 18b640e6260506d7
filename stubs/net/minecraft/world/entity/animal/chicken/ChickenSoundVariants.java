// Stand-in for Minecraft's ChickenSoundVariants.
package net.minecraft.world.entity.animal.chicken;

public class ChickenSoundVariants {
    public enum SoundSet { CLASSIC }
}
