// Stand-in for Minecraft's Goal: recorded by a mob, never run.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
