/*
 * Checks a TestWorld level's infection tracker on its own: infection ageing and expiry, clearing
 * by attacker, a save and load round trip, and the ransomware lock that a right-click meets.
 * Positions p1 to p3 and attackers a and b are shared; each test gets a fresh world and tracker.
 */
package com.ralralix.chesthacker.world;

import static org.junit.jupiter.api.Assertions.*;

import com.ralralix.chesthacker.TestWorld;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ChestInfectionTrackerTest {
    final UUID a = UUID.randomUUID(), b = UUID.randomUUID();
    final BlockPos p1 = new BlockPos(1, 64, 1), p2 = new BlockPos(2, 64, 2), p3 = new BlockPos(3, 64, 3);
    final TestWorld world = new TestWorld();
    final ServerLevel level = world.level;
    final ChestInfectionTracker tracker = ChestInfectionTracker.get(level);

    @Test
    void infectionsTickWithTheLevelAndExpireAt12000() {
        tracker.infectChest(p1, level, a);
        // After 11999 ticks p1 is still infected. The 12000th tick removes it, while p2, infected
        // just before, has age 1.
        for (int i = 0; i < 11999; i++) level.tick();
        assertTrue(tracker.isInfected(p1));
        tracker.infectChest(p2, level, a);
        level.tick();
        assertFalse(tracker.isInfected(p1));
        // getInfectionsOf maps each of a's positions to its age in ticks.
        assertEquals(Map.of(p2, 1), tracker.getInfectionsOf(a));
    }

    @Test
    void clearingByAttackerLeavesOthersAndSaveLoadKeepsEverything() {
        tracker.infectChest(p1, level, a);
        tracker.infectChest(p2, level, b);
        tracker.infectChest(p3, level, a);
        level.tick();
        tracker.addRansomware(p1, new RansomwareData(a, "minecraft:diamond", 3));

        // Round trip: the tracker is saved into a new tag, then a separate tracker is loaded from
        // it.
        ChestInfectionTracker loaded = ChestInfectionTracker.load(tracker.m_7176_(new CompoundTag()));
        assertEquals(Map.of(p1, 1, p3, 1), loaded.getInfectionsOf(a));
        assertEquals(b, loaded.getAttacker(p2));
        assertEquals(new RansomwareData(a, "minecraft:diamond", 3), loaded.getRansomware(p1));

        // Clearing runs on the original tracker. The returned positions come in order, p1 then p3,
        // and b's p2 stays.
        assertEquals(List.of(p1, p3), tracker.removeAllInfectionsFromAttacker(a));
        assertFalse(tracker.isInfected(p3));
        assertTrue(tracker.isInfected(p2));
        tracker.removeRansomware(p1);
        assertNull(tracker.getRansomware(p1));
    }

    @Test
    void lockedChestRefusesUntilTheDemandIsHeld() {
        // The victim holds 2 of the 3 demanded diamonds: refused, with the demand in the first
        // message.
        ServerPlayer player = world.player("Victim", new ItemStack(Items.f_42415_, 2));
        world.chest(p1);
        tracker.addRansomware(p1, new RansomwareData(a, "minecraft:diamond", 3));

        assertEquals(InteractionResult.FAIL, player.rightClickBlock(p1, InteractionHand.MAIN_HAND));
        assertNull(player.f_36096_);
        assertTrue(player.messages.get(0).getString().contains("3x diamond"));
        // Emeralds are the wrong item: refused, and none are taken.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42616_, 3));
        assertEquals(InteractionResult.FAIL, player.rightClickBlock(p1, InteractionHand.MAIN_HAND));
        assertEquals(3, player.m_21205_().m_41613_());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_, 4));
        // With 4 diamonds the click pays 3, leaves 1 and lifts the lock. The paying click opens no
        // menu; the next click does.
        assertEquals(InteractionResult.SUCCESS, player.rightClickBlock(p1, InteractionHand.MAIN_HAND));
        assertEquals(1, player.m_21205_().m_41613_());
        assertNull(tracker.getRansomware(p1));
        assertNull(player.f_36096_);
        player.rightClickBlock(p1, InteractionHand.MAIN_HAND);
        assertInstanceOf(ChestMenu.class, player.f_36096_);
    }
}
