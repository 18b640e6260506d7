// Stand-in for Minecraft's ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public interface ServerLevelAccessor {
    Difficulty getDifficulty();
}
