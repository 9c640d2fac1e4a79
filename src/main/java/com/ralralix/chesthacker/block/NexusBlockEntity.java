package com.ralralix.chesthacker.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps the nexus's owner, its connected chests (position to alias) and the intrusion records left
 * by attackers. Everything is saved with the block and sent to the client for NexusScreen.
 */
public class NexusBlockEntity extends BlockEntity {
    private UUID owner;
    private final Map<BlockPos, String> connectedChests = new LinkedHashMap<>();
    private final List<ItemStack> intrusionRecords = new ArrayList<>();

    public NexusBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.NEXUS_BLOCK_ENTITY.get(), pos, state);
    }

    public UUID getOwner() {
        return owner;
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
        changed();
    }

    public void addChest(BlockPos pos, String alias) {
        connectedChests.put(pos, alias);
        changed();
    }

    public Map<BlockPos, String> getConnectedChests() {
        return Collections.unmodifiableMap(connectedChests);
    }

    public void addIntrusionRecord(ItemStack record) {
        intrusionRecords.add(record);
        changed();
    }

    /** Hands out the stored records and forgets them. */
    public List<ItemStack> takeIntrusionRecords() {
        List<ItemStack> taken = new ArrayList<>(intrusionRecords);
        intrusionRecords.clear();
        changed();
        return taken;
    }

    // Saves and tells the clients tracking this block, so their copy stays current.
    private void changed() {
        m_6596_();
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The registry is not saved, so a nexus loaded with its chunk registers itself again.
        if (f_58857_ != null && !f_58857_.f_46443_) NexusRegistry.add(f_58858_);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        ListTag chests = new ListTag();
        connectedChests.forEach((pos, alias) -> {
            CompoundTag chest = new CompoundTag();
            chest.m_128356_("Pos", pos.m_121878_());
            chest.m_128359_("Alias", alias);
            chests.add(chest);
        });
        tag.m_128365_("Chests", chests);
        ListTag records = new ListTag();
        for (ItemStack record : intrusionRecords) records.add(record.m_41739_(new CompoundTag()));
        tag.m_128365_("IntrusionRecords", records);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        connectedChests.clear();
        ListTag chests = tag.m_128437_("Chests", 10);
        for (int i = 0; i < chests.size(); i++) {
            CompoundTag chest = chests.m_128728_(i);
            connectedChests.put(BlockPos.m_122022_(chest.m_128454_("Pos")), chest.m_128461_("Alias"));
        }
        intrusionRecords.clear();
        ListTag records = tag.m_128437_("IntrusionRecords", 10);
        for (int i = 0; i < records.size(); i++) intrusionRecords.add(ItemStack.m_41712_(records.m_128728_(i)));
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    // Sent to the tracking clients on each sendBlockUpdated; the game sends nothing when this is null.
    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
