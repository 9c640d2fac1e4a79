/*
 * Tests the nexus block's ownership and its chest network. Helpers place a nexus as the owner,
 * read a player's newest chat message, apply an item to a block directly and collect tooltip
 * lines. The tests check placing and breaking against NexusRegistry, and the network cable's
 * link-then-add sequence with each refusal message. They also check that connected chests survive
 * the update packet, and that only the owner can collect intrusion records, each one once.
 */
package com.ralralix.chesthacker.block;

import static org.junit.jupiter.api.Assertions.*;

import com.ralralix.chesthacker.TestWorld;
import com.ralralix.chesthacker.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class NexusTest {
    final TestWorld world = new TestWorld();
    final ServerLevel level = world.level;
    /**
     * Both players start empty-handed; each test instance gets its own players and TestWorld.
     */
    final ServerPlayer owner = world.player("Owner", ItemStack.f_41583_), other = world.player("Other", ItemStack.f_41583_);

    // The owner places a nexus from the registered block item on the block below pos.
    NexusBlockEntity place(BlockPos pos) {
        // Looked up by registry id, so the test also proves the block item is registered as
        // "chesthacker:nexus_block".
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("chesthacker", "nexus_block"))));
        // Clicking the block under pos puts the nexus at pos; if placement fails the cast below
        // gets no NexusBlockEntity and the test fails there.
        owner.rightClickBlock(pos.m_7495_(), InteractionHand.MAIN_HAND);
        return (NexusBlockEntity) level.m_7702_(pos);
    }

    static String last(ServerPlayer p) {
        // Tests call this only right after an action that sends that player a message.
        return p.messages.get(p.messages.size() - 1).getString();
    }

    // A shift-click: the game skips the block's use and hands the click to the held item.
    InteractionResult useOn(ServerPlayer p, ItemStack stack, BlockPos pos) {
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Calls the item's method directly, with no block use first, matching a shift-click.
        return stack.m_41720_().m_6225_(new UseOnContext(level, p, InteractionHand.MAIN_HAND, pos));
    }

    List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level, lines, TooltipFlag.f_256752_);
        // Lines are compared as whole strings, formatting codes included.
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void placingOwnsAndRegistersAndBreakingUnregisters() {
        BlockPos pos = new BlockPos(0, 64, 0);
        NexusBlockEntity nexus = place(pos);
        assertEquals(owner.m_20148_(), nexus.getOwner());
        assertTrue(NexusRegistry.getAllNexusPositions().contains(pos));
        level.m_46961_(pos, false);
        assertFalse(NexusRegistry.getAllNexusPositions().contains(pos));
        assertNull(level.m_7702_(pos));
    }

    @Test
    void cableLinksOwnNexusAndAddsChestsWithItsRefusals() {
        BlockPos pos = new BlockPos(10, 64, 0), chest = new BlockPos(12, 64, 0);
        NexusBlockEntity nexus = place(pos);
        world.chest(chest);
        ItemStack cable = new ItemStack(ModItems.NETWORK_CABLE.get());

        // An unlinked cable on a chest is refused with a hint to link first.
        assertEquals(InteractionResult.FAIL, useOn(owner, cable, chest));
        assertTrue(last(owner).contains("Primero debes"));
        assertTrue(tooltip(cable).contains("§eNo vinculado. Haz clic en tu Nexo."));

        // A player who does not own the nexus cannot link a cable to it, and the refusal must
        // leave the cable as it was, checked through m_41782_.
        assertEquals(InteractionResult.FAIL, useOn(other, cable, pos));
        assertTrue(last(other).contains("Acceso denegado"));
        assertFalse(cable.m_41782_());

        assertEquals(InteractionResult.SUCCESS, useOn(owner, cable, pos));
        assertTrue(tooltip(cable).contains("§bNexo vinculado: [10, 64, 0]"));
        assertEquals(InteractionResult.SUCCESS, useOn(owner, cable, chest));
        // After linking, clicking a chest adds it under a name built from its coordinates, here
        // "Cofre 12, 64, 0".
        assertEquals(Map.of(chest, "Cofre 12, 64, 0"), nexus.getConnectedChests());

        // A linked cable in another player's hand still cannot add chests to the owner's nexus.
        assertEquals(InteractionResult.FAIL, useOn(other, cable, chest));
        assertTrue(last(other).contains("No eres el dueño"));

        level.m_46961_(pos, false);
        // Once the nexus is broken, the cable's stored link points at nothing and adding a chest
        // is refused.
        assertEquals(InteractionResult.FAIL, useOn(owner, cable, chest));
        assertTrue(last(owner).contains("ya no existe"));
    }

    @Test
    void chestsAndRecordsSurviveSaveLoadAndOnlyTheOwnerCollectsRecords() {
        BlockPos pos = new BlockPos(20, 64, 0), chest = new BlockPos(22, 64, 0);
        NexusBlockEntity nexus = place(pos);
        nexus.addChest(chest, "Tesoro");
        ItemStack record = new ItemStack(Items.f_42516_);
        record.m_41714_(Component.m_237113_("Registro"));
        nexus.addIntrusionRecord(record);

        // The update packet carries what a client's copy loads, and it is the saved data.
        NexusBlockEntity copy = new NexusBlockEntity(pos, nexus.m_58900_());
        copy.m_142466_(nexus.m_58483_().m_131708_());
        assertEquals(owner.m_20148_(), copy.getOwner());
        assertEquals(Map.of(chest, "Tesoro"), copy.getConnectedChests());

        other.rightClickBlock(pos, InteractionHand.MAIN_HAND);
        assertTrue(last(other).contains("Acceso denegado"));
        // Clears whatever place() left in the owner's hand, so this click goes to the nexus
        // itself.
        owner.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        owner.rightClickBlock(pos, InteractionHand.MAIN_HAND);
        assertTrue(owner.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41786_().getString().equals("Registro")));
        // A second click finds no records left, and the count below shows only one item of the
        // record's type reached the inventory.
        owner.rightClickBlock(pos, InteractionHand.MAIN_HAND);
        assertTrue(last(owner).contains("Sin registros"));
        assertEquals(1, owner.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == Items.f_42516_).count());
    }
}
