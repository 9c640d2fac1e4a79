// Stand-in for Minecraft's LevelAccessor (not the real interface): what spawn code may see of a level.
package net.minecraft.world.level;

public interface LevelAccessor {
}
