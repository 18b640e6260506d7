// Stand-in for Minecraft's ChickenSoundVariant: a chicken's sounds.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public record ChickenSoundVariant(ChickenSoundSet adultSounds) {
    public record ChickenSoundSet(Holder<SoundEvent> ambientSound, Holder<SoundEvent> hurtSound, Holder<SoundEvent> deathSound, Holder<SoundEvent> stepSound) {
    }
}
