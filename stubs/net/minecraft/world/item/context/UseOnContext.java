// Stand-in for Minecraft's UseOnContext (not the real class): who used which hand's item on which block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    // Stand-in constructor: the real one takes a block hit result.
    public UseOnContext(Level level, Player player, InteractionHand hand, BlockPos pos) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Level m_43725_() { return level; }
    public Player m_43723_() { return player; }
    public BlockPos m_8083_() { return pos; }
    public ItemStack m_43722_() { return player == null ? ItemStack.f_41583_ : player.m_21120_(hand); }
}
