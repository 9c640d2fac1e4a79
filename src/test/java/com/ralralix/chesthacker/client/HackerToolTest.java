/*
 * Client-side tests of the hacker tool's screens and what they do to the shared world. Helpers
 * build an iron hacker with upgrade flags, join a client standing at (0.5, 64, 0.5) and use the
 * held item the way the client does. Others read the terminal's remaining code from its drawn text
 * and collect the outline boxes drawn in one level render. The tests walk the hub to each screen,
 * run the three-firewall terminal with its penalties and timeout, and check the scanner target,
 * the reveal priority and duration, and the enchantment level cap on client and server.
 */
package com.ralralix.chesthacker.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ralralix.chesthacker.TestWorld;
import com.ralralix.chesthacker.client.gui.*;
import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.network.AmethystUpdatePacket;
import com.ralralix.chesthacker.network.ApplyEnchantmentPacket;
import com.ralralix.chesthacker.network.NetworkHandler;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class HackerToolTest {
    final TestWorld w = new TestWorld();
    final Minecraft mc = Minecraft.m_91087_();

    /** An iron hacker (range 40) with the given upgrade flags. */
    static ItemStack tool(String... upgrades) {
        ItemStack t = new ItemStack(ModItems.IRON_HACKER.get());
        // Upgrades are stored as boolean tag entries; the totem test instead writes an int charge
        // count.
        for (String u : upgrades) t.m_41784_().m_128379_(u, true);
        return t;
    }

    LocalPlayer join(ServerPlayer p) {
        // Ranges are measured from here: a zombie at x=10.5 is 10 blocks away and one at 60.5 is
        // 60, beyond the iron hacker's 40.
        p.m_6034_(0.5, 64, 0.5);
        return w.client(p);
    }

    /** The client's use of the held item, as the game calls it. */
    Screen use(LocalPlayer lp) {
        lp.m_21205_().m_41720_().m_7203_(mc.f_91073_, lp, InteractionHand.MAIN_HAND);
        // Null when the use opened no screen.
        return mc.f_91080_;
    }

    Zombie zombie(double x) {
        Zombie z = new Zombie(EntityType.f_20501_, w.level);
        z.m_6034_(x, 64, 0.5);
        w.level.m_7967_(z);
        return z;
    }

    static void clickEditBox(Screen s) {
        EditBox box = (EditBox) s.widgets().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow();
        // Clicks one pixel inside the first edit box to focus it so later typing reaches it; a
        // screen without one fails through orElseThrow.
        s.m_6375_(box.m_252754_() + 1, box.m_252907_() + 1, 0);
    }

    /** The terminal's target code: its untyped characters, drawn one by one in cyan. */
    static String code(Screen term) {
        // Relies on each remaining code character being drawn as its own fully opaque cyan text;
        // characters already typed are drawn otherwise and drop out.
        return term.draw(0, 0).texts.stream().filter(t -> t.color() == 0xFF00FFFF && t.text().length() == 1)
                .map(GuiGraphics.Text::text).collect(Collectors.joining());
    }

    static String wrongKey(Screen term) {
        // Any key other than the next expected character is wrong, so choosing 1 when the code
        // starts with 0, and 0 otherwise, always misses.
        return code(term).startsWith("0") ? "1" : "0";
    }

    static String last(LocalPlayer lp) {
        return lp.messages.get(lp.messages.size() - 1).getString();
    }

    /** Block corners of the outline boxes drawn in one level render (camera at the origin). */
    static List<BlockPos> drawn() {
        // The list keeps boxes from earlier renders, so it is cleared to capture exactly one
        // frame.
        LevelRenderer.drawnBoxes.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS,
                new PoseStack(), new Camera()));
        return LevelRenderer.drawnBoxes.stream()
                .map(d -> BlockPos.m_274561_(d.box().f_82288_, d.box().f_82289_, d.box().f_82290_)).toList();
    }

    @Test
    void toolOpensTheHubOnlyOnTheClientAndEachButtonItsScreen() {
        ServerPlayer p = w.player("Hacker", tool());
        LocalPlayer lp = join(p);
        p.useItem(InteractionHand.MAIN_HAND);
        // Using the item on the server side must not open any screen.
        assertNull(mc.f_91080_);

        Screen hub = use(lp);
        assertInstanceOf(MineralPickerScreen.class, hub);
        // button returns null when the hub has no button with that label.
        assertNull(hub.button("Escáner"), "no scanner without the upgrade");
        hub.click("Solo Cofres");
        assertInstanceOf(HackerTerminalScreen.class, mc.f_91080_);
        assertFalse(lp.m_21205_().m_41784_().m_128441_("amethyst_target"), "the held tool keeps its target");
        use(lp).click("Backdoor");
        assertInstanceOf(BackdoorTerminalScreen.class, mc.f_91080_);
        mc.f_91080_.click("Volver");
        // Volver leads back to the hub, which shows the tool's range of 40 blocks.
        assertTrue(mc.f_91080_.draw(0, 0).strings().contains("§7Rango: §e40 bloques"), "back to the hub with the tool's range");
        use(lp).click("Encantamientos");
        assertInstanceOf(EnchantmentPickerScreen.class, mc.f_91080_);
        // The flag is added after the hub was first built; the next use shows the scanner button,
        // so the hub reads the flags on each use, and upg_heart alone unlocks it.
        lp.m_21205_().m_41784_().m_128379_("upg_heart", true);
        use(lp).click("Escáner");
        assertInstanceOf(AmethystScannerScreen.class, mc.f_91080_);
    }

    @Test
    void correctCodesThroughThreeFirewallsRevealChestsAndSlowAndWitherMobsInRange() {
        ServerPlayer p = w.player("Hacker", tool("upg_blaze", "upg_wither"));
        Zombie near = zombie(10.5), far = zombie(60.5);
        w.chest(new BlockPos(5, 64, 5));
        // The chest at (5, 64, 5) is well inside 40 blocks; this one is about 49.5 away and must
        // not be drawn.
        w.chest(new BlockPos(50, 64, 0));
        LocalPlayer lp = join(p);
        use(lp).click("Solo Cofres");
        Screen term = mc.f_91080_;
        // code is read again on each pass because each of the three firewalls shows its own code.
        for (int i = 0; i < 3; i++) term.type(code(term));

        assertNull(mc.f_91080_);
        assertTrue(last(lp).contains("ACCESO CONCEDIDO"), last(lp));
        assertEquals(List.of(new BlockPos(5, 64, 5)), drawn());
        assertTrue(near.m_21023_(MobEffects.f_19597_) && near.m_21023_(MobEffects.f_19615_));
        assertFalse(far.m_21023_(MobEffects.f_19597_) || far.m_21023_(MobEffects.f_19615_));
        // The player is checked too: the second effect given to the near zombie must not reach
        // them.
        assertFalse(p.m_21023_(MobEffects.f_19615_));
    }

    @Test
    void aWrongKeyCostsATotemChargeElseFiveSecondsAndTimeOutCloses() {
        ItemStack t = tool();
        t.m_41784_().m_128405_("upg_totem", 1);
        ServerPlayer p = w.player("Hacker", t);
        LocalPlayer lp = join(p);
        use(lp).click("Solo Cofres");
        Screen term = mc.f_91080_;

        term.type(wrongKey(term));
        // Read from the server player's stack, so the spent charge reached the server.
        assertEquals(0, p.m_21205_().m_41783_().m_128451_("upg_totem"));
        // The first miss spends the only charge and the clock reads 0:25; the second miss, with no
        // charge left, takes it to 0:20.
        assertTrue(term.draw(0, 0).strings().contains("⏱ Tiempo: 0:25"));
        term.type(wrongKey(term));
        assertTrue(term.draw(0, 0).strings().contains("⏱ Tiempo: 0:20"));
        // 20 seconds left at 20 ticks per second is 400 ticks: after 399 the terminal is still
        // open, and the 400th closes it.
        for (int i = 0; i < 399; i++) term.m_86600_();
        assertSame(term, mc.f_91080_);
        term.m_86600_();
        assertNull(mc.f_91080_);
        assertTrue(last(lp).contains("Tiempo Agotado"), last(lp));
    }

    @Test
    void scannerSearchAndPickWriteTheTargetOnlyOnAnUpgradedTool() {
        ServerPlayer p = w.player("Hacker", tool("upg_amethyst"));
        LocalPlayer lp = join(p);
        use(lp).click("Escáner");
        Screen s = mc.f_91080_;
        clickEditBox(s);
        s.type("deepslate");
        // Pick buttons are the ones with an empty label; searching "deepslate" must leave exactly
        // one.
        List<Button> picks = s.widgets().stream().filter(x -> x instanceof Button b && b.m_6035_().getString().isEmpty())
                .map(Button.class::cast).toList();
        assertEquals(1, picks.size());
        picks.get(0).m_5691_();
        // The chosen id lands on the server player's held tool, and the screen returns to the
        // terminal.
        assertEquals("minecraft:deepslate_diamond_ore", p.m_21205_().m_41783_().m_128461_("amethyst_target"));
        assertInstanceOf(HackerTerminalScreen.class, mc.f_91080_);

        // A tool with upg_lapis but no upg_amethyst; the packet sent straight to the server must
        // not write a target, so the server checks the upgrade itself.
        p.m_21008_(InteractionHand.MAIN_HAND, tool("upg_lapis"));
        NetworkHandler.INSTANCE.sendToServer(new AmethystUpdatePacket("minecraft:diamond_ore"));
        assertFalse(p.m_21205_().m_41783_().m_128441_("amethyst_target"));
    }

    @Test
    void revealShowsTheTargetOreOrEnemiesElseContainersForFifteenSeconds() {
        ServerPlayer p = w.player("Hacker", ItemStack.f_41583_);
        BlockPos ore = new BlockPos(3, 60, 0), chest = new BlockPos(0, 64, 3);
        w.level.m_46597_(ore, Blocks.f_50089_.m_49966_());
        w.level.m_46597_(ore.m_7918_(1, 0, 0), Blocks.f_152474_.m_49966_());
        // Only the block at ore is expected in the reveal; its neighbour and the one at x=30 stay
        // undrawn.
        w.level.m_46597_(new BlockPos(30, 64, 0), Blocks.f_50089_.m_49966_());
        w.chest(chest);
        zombie(5.5);
        // Zombies at x=5.5 and 30.5; only the first is drawn below.
        zombie(30.5);
        join(p);

        ItemStack t = tool();
        t.m_41784_().m_128359_("amethyst_target", "minecraft:diamond_ore");
        // The stack is passed straight in; the player holds nothing.
        ChestHighlightRenderer.startRevealing(10, t);
        // A target written without upg_amethyst is ignored, and containers are shown instead.
        assertEquals(List.of(chest), drawn(), "a target without the upgrade reveals containers");
        t.m_41784_().m_128379_("upg_amethyst", true);
        ChestHighlightRenderer.startRevealing(10, t);
        assertEquals(List.of(ore), drawn());
        t.m_41784_().m_128379_("upg_lapis", true);
        ChestHighlightRenderer.startRevealing(10, t);
        // With upg_lapis the enemy reveal wins over the ore target; the near zombie's box corner
        // falls in block (5, 64, 0).
        assertEquals(List.of(new BlockPos(5, 64, 0)), drawn());
        // 299 server ticks keep the reveal and the 300th ends it: 15 seconds at 20 ticks per
        // second.
        for (int i = 0; i < 299; i++) w.server.tick();
        assertEquals(1, drawn().size());
        w.server.tick();
        assertEquals(List.of(), drawn());
        // Drops the namespace, turns underscores into spaces and capitalises each word.
        assertEquals("Deepslate Diamond Ore", ChestHighlightRenderer.friendlyOreName("minecraft:deepslate_diamond_ore"));
    }

    @Test
    void enchantmentPickerSearchesCapsTheLevelAtTheToolRangeAndApplies() {
        ServerPlayer p = w.player("Hacker", tool());
        ItemStack helmet = new ItemStack(Items.f_42472_);
        // The off-hand item is what the picker enchants.
        p.m_21008_(InteractionHand.OFF_HAND, helmet);
        LocalPlayer lp = join(p);
        use(lp).click("Encantamientos");
        Screen s = mc.f_91080_;
        clickEditBox(s);
        s.type("sharp");
        // Clicks at 15, 40 inside a 240 by 180 panel centred on the screen, where the first search
        // result sits, selecting sharpness.
        s.m_6375_((s.f_96543_ - 240) / 2 + 15, (s.f_96544_ - 180) / 2 + 40, 0);

        s.click("+1");
        // After +1 the level shows 40, the iron hacker's range, and goes no higher.
        assertTrue(s.draw(0, 0).strings().contains("§a40"), "capped at the iron hacker's range");
        for (int i = 0; i < 5; i++) s.click("-10");
        // Five steps of -10 from 40 would reach -10 but stop at 1, so 1 is the floor.
        assertTrue(s.draw(0, 0).strings().contains("§a1"));
        s.click("+1");
        s.click("APLICAR");
        // 1 + 1 = 2 is applied to the helmet and the screen closes.
        assertNull(mc.f_91080_);
        assertEquals(2, EnchantmentHelper.m_44831_(helmet).get(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("sharpness"))));
        NetworkHandler.INSTANCE.sendToServer(new ApplyEnchantmentPacket("sharpness", 41));
        // A direct request for 41, above the range of 40, leaves the level at 2: the server does
        // not apply it at all, capped or not.
        assertEquals(2, EnchantmentHelper.m_44831_(helmet).get(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("sharpness"))), "the server holds the level to the tool's range too");
    }
}
