/*
 * Registers the variable-range divinity sound event with the id elemental_dungeons:divinity. Its
 * supplier is kept in DIVINITY, which stays null until register runs.
 */
package com.altetro.elementaldungeons;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;

public class WorldOfElementsSounds {
    public static Supplier<SoundEvent> DIVINITY;

    public static void register(Registrar registrar) {
        DIVINITY = registrar.register(Registries.SOUND_EVENT, "divinity",
                n -> SoundEvent.createVariableRangeEvent(WorldOfElementsMod.id("divinity")));
    }
}
