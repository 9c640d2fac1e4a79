// Stand-in for Minecraft's BlockEntity (not the real class): data at a block position, saved to and loaded from a tag; no capabilities unless a subclass offers them.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    public BlockEntityType<?> m_58903_() { return type; }

    public void m_142466_(CompoundTag tag) { }
    protected void m_183515_(CompoundTag tag) { }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /**
     * Does nothing here; the game's version marks the chunk unsaved and updates comparators
     * reading this block.
     */
    public void m_6596_() { }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; }

    public boolean m_58901_() { return removed; }
    public void m_7651_() { removed = true; }
    public void m_6339_() { removed = false; }

    public void onLoad() { }

    /**
     * Always empty here; Forge's block entities also return capabilities attached by
     * AttachCapabilitiesEvent.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }
}
