// Stand-in for Minecraft's BlockBehaviour: block properties keep what they are given.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    public enum OffsetType { NONE, XZ }

    public static class Properties {
        public ResourceKey<Block> id;
        public MapColor mapColor;
        public SoundType soundType;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public float destroyTime, explosionResistance, friction = 0.6F;
        public boolean hasCollision = true, canOcclude = true, noLootTable;
        public OffsetType offsetType = OffsetType.NONE;
        /**
         * Null until set; Minecraft defaults this to NORMAL.
         */
        public PushReaction pushReaction;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties mapColor(MapColor color) { mapColor = color; return this; }
        public Properties sound(SoundType sound) { soundType = sound; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        /**
         * Keeps a negative resistance as given; Minecraft raises explosion resistance to at least
         * 0.
         */
        public Properties strength(float time, float resistance) { destroyTime = time; explosionResistance = resistance; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0); }
        public Properties friction(float friction) { this.friction = friction; return this; }
        public Properties noCollision() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties noLootTable() { noLootTable = true; return this; }
        public Properties offsetType(OffsetType type) { offsetType = type; return this; }
        public Properties pushReaction(PushReaction reaction) { pushReaction = reaction; return this; }
    }
}
