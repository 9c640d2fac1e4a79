package com.ralralix.chesthacker.world;

import com.ralralix.chesthacker.network.SyncInfectionsPacket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Saved data of one server level: which chests are infected by whom (and for how many ticks), and
 * which are locked by ransomware. Infections expire after 12000 ticks.
 */
@Mod.EventBusSubscriber(modid = "chesthacker")
public class ChestInfectionTracker extends SavedData {
    public static final int EXPIRY_TICKS = 12000;

    private final Map<BlockPos, Infection> infections = new LinkedHashMap<>();
    private final Map<BlockPos, RansomwareData> ransomware = new LinkedHashMap<>();
    // The level this data belongs to, set by get(); the infection sync sends through it.
    ServerLevel level;

    private static final class Infection {
        final UUID attacker;
        int ticks;

        Infection(UUID attacker, int ticks) {
            this.attacker = attacker;
            this.ticks = ticks;
        }
    }

    public static ChestInfectionTracker get(ServerLevel level) {
        ChestInfectionTracker tracker = level.m_8895_().m_164861_(ChestInfectionTracker::load, ChestInfectionTracker::new, "chesthacker_infections");
        tracker.level = level;
        return tracker;
    }

    /** Infects the chest for the attacker, restarting its timer if it was infected already. */
    public void infectChest(BlockPos pos, ServerLevel level, UUID attacker) {
        infections.put(pos, new Infection(attacker, 0));
        changed();
    }

    public boolean isInfected(BlockPos pos) {
        return infections.containsKey(pos);
    }

    public UUID getAttacker(BlockPos pos) {
        Infection infection = infections.get(pos);
        return infection == null ? null : infection.attacker;
    }

    public void removeInfection(BlockPos pos) {
        if (infections.remove(pos) != null) changed();
    }

    public List<BlockPos> removeAllInfectionsFromAttacker(UUID attacker) {
        List<BlockPos> cleared = new ArrayList<>(getInfectionsOf(attacker).keySet());
        cleared.forEach(infections::remove);
        if (!cleared.isEmpty()) changed();
        return cleared;
    }

    /** The attacker's infected chests with the ticks each has been infected. */
    public Map<BlockPos, Integer> getInfectionsOf(UUID attacker) {
        Map<BlockPos, Integer> nodes = new LinkedHashMap<>();
        infections.forEach((pos, infection) -> {
            if (infection.attacker.equals(attacker)) nodes.put(pos, infection.ticks);
        });
        return nodes;
    }

    public void addRansomware(BlockPos pos, RansomwareData data) {
        ransomware.put(pos, data);
        changed();
    }

    public RansomwareData getRansomware(BlockPos pos) {
        return ransomware.get(pos);
    }

    public void removeRansomware(BlockPos pos) {
        if (ransomware.remove(pos) != null) changed();
    }

    // Every change to the infections or locks goes through here.
    private void changed() {
        m_77762_();
        if (level != null) SyncInfectionsPacket.sendAll(level, this);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER && event.level instanceof ServerLevel serverLevel) {
            get(serverLevel).tick();
        }
    }

    private void tick() {
        if (infections.isEmpty()) return;
        infections.values().forEach(infection -> infection.ticks++);
        // A tick alone only marks the data for saving; an expiry is a change, and once a second the
        // clients' timers are brought up to date the same way.
        if (infections.values().removeIf(infection -> infection.ticks >= EXPIRY_TICKS) || level.m_46467_() % 20 == 0) changed();
        else m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag infected = new ListTag();
        infections.forEach((pos, infection) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128356_("Pos", pos.m_121878_());
            entry.m_128362_("Attacker", infection.attacker);
            entry.m_128405_("Ticks", infection.ticks);
            infected.add(entry);
        });
        tag.m_128365_("Infections", infected);
        ListTag locked = new ListTag();
        ransomware.forEach((pos, data) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128356_("Pos", pos.m_121878_());
            if (data.distributor() != null) entry.m_128362_("Distributor", data.distributor());
            entry.m_128359_("Item", data.item());
            entry.m_128405_("Amount", data.amount());
            locked.add(entry);
        });
        tag.m_128365_("Ransomware", locked);
        return tag;
    }

    public static ChestInfectionTracker load(CompoundTag tag) {
        ChestInfectionTracker tracker = new ChestInfectionTracker();
        ListTag infected = tag.m_128437_("Infections", 10);
        for (int i = 0; i < infected.size(); i++) {
            CompoundTag entry = infected.m_128728_(i);
            tracker.infections.put(BlockPos.m_122022_(entry.m_128454_("Pos")),
                    new Infection(entry.m_128342_("Attacker"), entry.m_128451_("Ticks")));
        }
        ListTag locked = tag.m_128437_("Ransomware", 10);
        for (int i = 0; i < locked.size(); i++) {
            CompoundTag entry = locked.m_128728_(i);
            tracker.ransomware.put(BlockPos.m_122022_(entry.m_128454_("Pos")), new RansomwareData(
                    entry.m_128403_("Distributor") ? entry.m_128342_("Distributor") : null,
                    entry.m_128461_("Item"), entry.m_128451_("Amount")));
        }
        return tracker;
    }
}
