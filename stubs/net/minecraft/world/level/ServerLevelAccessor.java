// Stand-in for Minecraft's ServerLevelAccessor (not the real interface): a level accessor on the server side.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
