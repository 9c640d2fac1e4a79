/*
 * Drives the botnet features end to end on a TestWorld: worm infection from the held item, the
 * backdoor terminal screen, the open, nuke and propagate packets sent through
 * NetworkHandler.INSTANCE, and the cyberdeck's link to a nexus. Each test builds its own world.
 * tracker is that level's infection store, so it reads back infections made by items, packets or
 * tracker.infectChest. Client screens are driven through the shared Minecraft singleton after
 * w.client has connected it as a server player, and clicks and packets then act for that player.
 */
package com.ralralix.chesthacker.network;

import static org.junit.jupiter.api.Assertions.*;

import com.ralralix.chesthacker.TestWorld;
import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.client.gui.BackdoorTerminalScreen;
import com.ralralix.chesthacker.client.gui.BasicCyberdeckScreen;
import com.ralralix.chesthacker.client.gui.NexusScreen;
import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BotnetTest {
    final TestWorld w = new TestWorld();
    /**
     * The client singleton is the same object in every test; screen() returns whatever screen was
     * last set on it.
     */
    final Minecraft mc = Minecraft.m_91087_();
    final ChestInfectionTracker tracker = ChestInfectionTracker.get(w.level);

    // A shift-click: the game skips the block's use and hands the click to the held item.
    InteractionResult useOn(ServerPlayer p, BlockPos pos) {
        return p.m_21205_().m_41720_().m_6225_(new UseOnContext(w.level, p, InteractionHand.MAIN_HAND, pos));
    }

    /**
     * Text of the newest chat message p received; with no messages the get throws an index error.
     */
    static String last(ServerPlayer p) {
        return p.messages.get(p.messages.size() - 1).getString();
    }

    /**
     * Sums the stack sizes of every slot holding item, so split stacks count together; the result
     * is 0 when the item is absent.
     */
    static int count(ServerPlayer p, Item item) {
        int n = 0;
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_41720_() == item) n += p.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    Screen screen() {
        return mc.f_91080_;
    }

    @Test
    void wormInfectsAChestAndTheTerminalShowsTheNodeWithItsTimer() {
        ServerPlayer p = w.player("Alice", new ItemStack(ModItems.WORM_ITEM.get(), 2));
        w.client(p);
        BlockPos pos = new BlockPos(0, 64, 0);
        w.chest(pos, new ItemStack(Items.f_42415_));
        // Shift-click at a position with no chest: the worm passes and is not spent.
        assertEquals(InteractionResult.PASS, useOn(p, pos.m_7494_()));
        // On the chest it infects, spends one of the two worms and records Alice as the attacker.
        assertEquals(InteractionResult.CONSUME, useOn(p, pos));
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals(p.m_20148_(), tracker.getAttacker(pos));

        // Ages the infection by 40 ticks. With expiry at 12000 ticks, 11960 remain, which is 598 s
        // at 20 ticks per second: the 09:58 the tooltip shows.
        for (int i = 0; i < 40; i++) w.server.tick();
        // The terminal is opened after the ticks, so its timer includes them.
        mc.m_91152_(new BackdoorTerminalScreen(new ItemStack(ModItems.IRON_HACKER.get())));
        var node = screen().button("[$] C1");
        assertNotNull(node, "a filled node");
        // The § formatting codes are stripped so only the visible text is compared.
        assertEquals("[LLENO] Expira en: 09:58", node.tooltip().message().getString().replaceAll("§.", ""));
        // Clicking the node sends the open request; the menu is checked on the server player p,
        // not on the client.
        screen().click("[$] C1");
        assertInstanceOf(ChestMenu.class, p.f_36096_, "OPEN leaves the chest menu open");
    }

    @Test
    void openNukeAndPropagateThroughTheChannel() {
        // Attacker owns the infection at c1; Bystander sends the same packets to show they are
        // refused to a player who does not own the node.
        ServerPlayer a = w.player("Attacker", ItemStack.f_41583_), b = w.player("Bystander", ItemStack.f_41583_);
        // Spacing for the 8-block spread: c2 is 5 from c1; c3 is 13 from c1 but 8 from c2; far is
        // 20 from c1 and 7 from c3.
        BlockPos c1 = new BlockPos(0, 64, 0), c2 = c1.m_7918_(5, 0, 0), c3 = c1.m_7918_(13, 0, 0), far = c1.m_7918_(20, 0, 0);
        ChestBlockEntity chest = w.chest(c1, new ItemStack(Items.f_42415_));
        w.chest(c2); w.chest(c3); w.chest(far);
        tracker.infectChest(c1, w.level, a.m_20148_());

        w.client(b);
        NetworkHandler.INSTANCE.sendToServer(new OpenBackdoorPacket(c1));
        // A refused open leaves no menu and puts a denial in chat.
        assertNull(b.f_36096_);
        assertTrue(last(b).contains("Acceso denegado"));
        NetworkHandler.INSTANCE.sendToServer(new RemoteNukePacket(c1));
        assertFalse(chest.m_7983_(), "only the attacker nukes its node");
        // Bystander is given a worm, so the refusal comes from ownership and not from lacking a
        // worm.
        b.m_150109_().m_36054_(new ItemStack(ModItems.WORM_ITEM.get()));
        NetworkHandler.INSTANCE.sendToServer(new RemotePropagatePacket(c1));
        assertFalse(tracker.isInfected(c2), "nor spreads from it");

        w.client(a);
        NetworkHandler.INSTANCE.sendToServer(new OpenBackdoorPacket(c1));
        assertInstanceOf(ChestMenu.class, a.f_36096_);
        assertEquals(Items.f_42415_, a.f_36096_.m_38853_(0).m_7993_().m_41720_());

        // Without a virus item the nuke is refused with a message naming it, and the chest keeps
        // its diamond.
        NetworkHandler.INSTANCE.sendToServer(new RemoteNukePacket(c1));
        assertFalse(chest.m_7983_());
        assertTrue(last(a).contains("Virus"));
        // With a virus in the inventory the nuke empties the chest and spends the virus.
        a.m_150109_().m_36054_(new ItemStack(ModItems.VIRUS_ITEM.get()));
        NetworkHandler.INSTANCE.sendToServer(new RemoteNukePacket(c1));
        assertTrue(chest.m_7983_());
        assertEquals(0, count(a, ModItems.VIRUS_ITEM.get()));

        // One node: its neighbours within 8 blocks; then every node, c2 now among them.
        a.m_150109_().m_36054_(new ItemStack(ModItems.WORM_ITEM.get(), 2));
        NetworkHandler.INSTANCE.sendToServer(new RemotePropagatePacket(c1));
        assertEquals(a.m_20148_(), tracker.getAttacker(c2));
        assertFalse(tracker.isInfected(c3));
        // With no position the spread runs from every node, now c1 and c2. c3, 8 from c2, joins;
        // far, 15 from c2, stays clean.
        NetworkHandler.INSTANCE.sendToServer(new RemotePropagatePacket());
        assertEquals(a.m_20148_(), tracker.getAttacker(c3));
        assertFalse(tracker.isInfected(far));
        // Each of the two propagate sends spent one worm.
        assertEquals(0, count(a, ModItems.WORM_ITEM.get()));
        // c3 is now a node and far is 7 from it, yet with no worm nothing spreads.
        NetworkHandler.INSTANCE.sendToServer(new RemotePropagatePacket());
        assertFalse(tracker.isInfected(far), "no worm left, nothing spreads");
    }

    @Test
    void wormTargetIsChosenSentAndWritten() {
        ServerPlayer p = w.player("Alice", new ItemStack(ModItems.IRON_HACKER.get()));
        w.client(p);
        tracker.infectChest(new BlockPos(0, 64, 0), w.level, p.m_20148_()); // the terminal's modes need a node
        // The client's stack is kept to check that the choice is written locally as well as sent.
        ItemStack local = mc.f_91074_.m_21205_();
        mc.m_91152_(new BackdoorTerminalScreen(local));
        // Enters the worm mode, then opens the target picker from its target button.
        screen().click("Propagar Worm");
        screen().click("Ninguno");
        EditBox search = (EditBox) screen().widgets().stream().filter(x -> x instanceof EditBox).findFirst().orElseThrow();
        // Clicking one pixel inside the search box focuses it, so the typed text goes there.
        screen().m_6375_(search.m_252754_() + 1, search.m_252907_() + 1, 0);
        screen().type("diamond");
        // Typing filters the item list; an item that does not match has no button.
        assertNull(screen().button("emerald"));
        screen().click("diamond");
        // Choosing a target returns to the terminal.
        assertInstanceOf(BackdoorTerminalScreen.class, screen());
        assertEquals("minecraft:diamond", local.m_41783_().m_128461_("worm_target"));
        // The server's held stack carries the same value, so the choice also reached the server.
        assertEquals("minecraft:diamond", p.m_21205_().m_41783_().m_128461_("worm_target"));
    }

    @Test
    void cyberdeckLinksOwnNexusAndItsScreensOpenAListedChest() {
        // Owner holds the nexus block item, looked up by registry name; Other holds a deck.
        ServerPlayer owner = w.player("Owner", new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("chesthacker", "nexus_block"))));
        ServerPlayer other = w.player("Other", new ItemStack(ModItems.BASIC_CYBERDECK.get()));
        BlockPos n = new BlockPos(40, 64, 40), c = new BlockPos(60, 64, 40);
        // The owner places the nexus at n by clicking a neighbouring block; the cast below needs a
        // nexus block entity at n.
        owner.rightClickBlock(n.m_7495_(), InteractionHand.MAIN_HAND);
        // c is 20 blocks from n along X and is never infected; it can only be reached through the
        // nexus list.
        w.chest(c, new ItemStack(Items.f_42616_));
        ((NexusBlockEntity) w.level.m_7702_(n)).addChest(c, "Botin");

        // A non-owner's deck used on the nexus fails and gets no tag, so no link is stored.
        assertEquals(InteractionResult.FAIL, useOn(other, n));
        assertFalse(other.m_21205_().m_41782_());

        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BASIC_CYBERDECK.get()));
        w.client(owner);
        ItemStack deck = mc.f_91074_.m_21205_();
        deck.m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertInstanceOf(BasicCyberdeckScreen.class, screen());
        // An unlinked deck shows no nexus button.
        assertNull(screen().button("Nexo (Cloud Storage)"));
        screen().click("Camuflaje");
        // The toggle is written to the server-side held stack.
        assertTrue(owner.m_21205_().m_41783_().m_128471_("camouflage"));

        // The owner's shift-click links the deck and stores the nexus position on it; nexus_x is
        // 40.
        assertEquals(InteractionResult.SUCCESS, useOn(owner, n));
        assertEquals(n.m_123341_(), owner.m_21205_().m_41783_().m_128451_("nexus_x"));
        // The link was written on the server, so the client inventory is refreshed and deck is
        // read again before the screen is reopened.
        mc.copyInventoryFromServer();
        deck = mc.f_91074_.m_21205_();
        deck.m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        screen().click("Nexo (Cloud Storage)");
        assertInstanceOf(NexusScreen.class, screen());
        screen().click("Botin");
        assertInstanceOf(ChestMenu.class, owner.f_36096_, "the nexus owner opens a listed chest it never infected");

        // After the nexus block is removed, a nexus screen opened from the still-linked deck
        // reports that the nexus is not loaded.
        w.level.m_46961_(n, false);
        mc.m_91152_(new NexusScreen(deck));
        assertTrue(screen().draw(0, 0).strings().stream().anyMatch(s -> s.contains("Nexo no cargado")));
    }
}
