// Stand-in for Minecraft's ServerLevelAccessor (not the real interface): what server-side spawn code may see of a level.
package net.minecraft.world.level;

public interface ServerLevelAccessor { }
