/*
 * Sends each client-to-server packet through NetworkHandler.INSTANCE from a client joined as the
 * acting player, then checks what the server did. The packets cover ransomware setup and payment,
 * brute-force results, cyber battle outcomes, botmaster orders, totem charges, mercenary hires and
 * drone control. Each test builds its own TestWorld; tracker is that level's infection and
 * ransomware store, and chestPos is the chest most tests use. The mob helper places vindicators
 * two blocks from chestPos on each horizontal axis, inside the 10-block box guards() searches, so
 * spawned guards and test-made ones are counted together.
 */
package com.ralralix.chesthacker.network;

import static org.junit.jupiter.api.Assertions.*;

import com.ralralix.chesthacker.TestWorld;
import com.ralralix.chesthacker.entity.EnemyHackerEntity;
import com.ralralix.chesthacker.entity.ModEntities;
import com.ralralix.chesthacker.entity.TrackerMercenaryEntity;
import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.world.ChestInfectionTracker;
import com.ralralix.chesthacker.world.RansomwareData;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

/** Jobs 12, 21 and 22: each packet goes through NetworkHandler.INSTANCE as the client sends it. */
class ChannelPacketsTest {
    final TestWorld w = new TestWorld();
    final ChestInfectionTracker tracker = ChestInfectionTracker.get(w.level);
    final BlockPos chestPos = new BlockPos(1, 0, 1);

    /**
     * Creates the player and connects the client as it, so the following send calls act for this
     * player.
     */
    ServerPlayer sender(ItemStack held) {
        ServerPlayer p = w.player("Alice", held);
        w.client(p);
        return p;
    }

    static void send(Object msg) { NetworkHandler.INSTANCE.sendToServer(msg); }

    static String last(ServerPlayer p) { return p.messages.get(p.messages.size() - 1).getString(); }

    static int count(ServerPlayer p, Item item) {
        int n = 0;
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) if (p.m_150109_().m_8020_(i).m_41720_() == item) n += p.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    /**
     * A vindicator at (3, 0, 3), two blocks from chestPos on X and Z. When guard is true it
     * carries the IsGlitchedGuard flag that guards() filters on.
     */
    Vindicator mob(boolean guard) {
        Vindicator v = new Vindicator(EntityType.f_20493_, w.level);
        v.m_6034_(3, 0, 3);
        if (guard) v.getPersistentData().m_128379_("IsGlitchedGuard", true);
        w.level.m_7967_(v);
        return v;
    }

    List<Vindicator> guards() {
        // Only flagged vindicators within 10 blocks of chestPos's box count, so plain mobs never
        // do.
        return w.level.m_6443_(Vindicator.class, new AABB(chestPos).m_82400_(10), v -> v.getPersistentData().m_128471_("IsGlitchedGuard"));
    }

    /**
     * A stack whose tag holds key = value, used to seed upgrade charges.
     */
    ItemStack tagged(Item item, String key, int value) {
        ItemStack s = new ItemStack(item);
        s.m_41784_().m_128405_(key, value);
        return s;
    }

    @Test
    void configuredRansomwareLocksAChestUntilTheDemandIsPaid() {
        ServerPlayer p = sender(new ItemStack(ModItems.RANSOMWARE_ITEM.get()));
        w.chest(chestPos);
        UseOnContext use = new UseOnContext(w.level, p, InteractionHand.MAIN_HAND, chestPos);
        // The first use with an unconfigured item only asks for configuration and locks nothing.
        p.m_21205_().m_41720_().m_6225_(use);
        assertTrue(last(p).contains("Configura") && tracker.getRansomware(chestPos) == null);
        // The config packet writes the demand (item id and amount) and a Configured flag into the
        // held stack's tag.
        send(new ConfigRansomwarePacket("minecraft:diamond", 12));
        CompoundTag tag = p.m_21205_().m_41783_();
        assertEquals("minecraft:diamond", tag.m_128461_("ReqItem"));
        assertEquals(12, tag.m_128451_("ReqAmount"));
        assertTrue(tag.m_128471_("Configured"));
        // Once configured, the same use locks the chest and spends the ransomware item.
        p.m_21205_().m_41720_().m_6225_(use);
        assertTrue(p.m_21205_().m_41619_());

        ServerPlayer bob = w.player("Bob", ItemStack.f_41583_);
        // Bob, empty-handed, is refused and no menu opens.
        assertEquals(InteractionResult.FAIL, bob.rightClickBlock(chestPos, InteractionHand.MAIN_HAND));
        assertNull(bob.f_36096_);
        // Holding the full demand of 12 diamonds, the click succeeds and lifts the lock.
        bob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_, 12));
        assertEquals(InteractionResult.SUCCESS, bob.rightClickBlock(chestPos, InteractionHand.MAIN_HAND));
        assertNull(tracker.getRansomware(chestPos));
    }

    @Test
    void bruteForceSuccessOpensTheChestAndLiftsRansomwareFailureSpawnsThreeGuards() {
        // Two brute-force items: one for the success and one for the first failure.
        ServerPlayer p = sender(new ItemStack(ModItems.BRUTE_FORCE_ITEM.get(), 2));
        w.chest(chestPos, new ItemStack(Items.f_42415_));
        tracker.addRansomware(chestPos, new RansomwareData(UUID.randomUUID(), "minecraft:diamond", 5));

        // Success opens the chest menu on the server player with the diamond in slot 0, removes
        // the ransomware and spends one item.
        send(new BruteForceResultPacket(chestPos, true));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, p.f_36096_);
        assertEquals(Items.f_42415_, menu.m_38853_(0).m_7993_().m_41720_());
        assertNull(tracker.getRansomware(chestPos));
        assertEquals(1, p.m_21205_().m_41613_());
        assertTrue(guards().isEmpty());

        // Failure spawns three flagged guards, each targeting p, and spends the last item.
        send(new BruteForceResultPacket(chestPos, false));
        assertEquals(3, guards().size());
        guards().forEach(g -> assertSame(p, g.m_5448_()));
        assertTrue(p.m_21205_().m_41619_());
        send(new BruteForceResultPacket(chestPos, false)); // no brute force left: nothing happens
        assertEquals(3, guards().size());
    }

    @Test
    void cyberBattleWinPurgesTheAttackersInfectionsAndTracesIt() {
        ServerPlayer p = sender(ItemStack.f_41583_);
        // The hacker stands at (40, 70, -12), the coordinates the win message must report.
        EnemyHackerEntity hacker = ModEntities.DATA_THIEF.get().m_20615_(w.level);
        hacker.m_6034_(40, 70, -12);
        w.level.m_7967_(hacker);
        BlockPos other = new BlockPos(5, 0, 5), foreign = new BlockPos(9, 0, 9);
        // Three infections belong to the hacker (chestPos, other, far) and one to a random
        // attacker.
        tracker.infectChest(chestPos, w.level, hacker.getHackerUUID());
        tracker.infectChest(other, w.level, hacker.getHackerUUID());
        tracker.infectChest(foreign, w.level, UUID.randomUUID());
        BlockPos far = new BlockPos(30, 0, 0);
        tracker.infectChest(far, w.level, hacker.getHackerUUID());

        send(new CyberBattleResultPacket(true, far));
        assertTrue(tracker.isInfected(far), "a battle is fought at the chest, not from 30 blocks away");
        // A win at chestPos clears the hacker's infections at chestPos and other; the infection
        // from another attacker stays.
        send(new CyberBattleResultPacket(true, chestPos));
        assertFalse(tracker.isInfected(chestPos));
        assertFalse(tracker.isInfected(other));
        assertTrue(tracker.isInfected(foreign));
        assertTrue(last(p).contains("40, 70, -12"), last(p));
        // After the win the traced hacker gets a stun cooldown of 600 ticks, which is 30 s at 20
        // ticks per second, and an effect.
        assertEquals(600, hacker.stunCooldown);
        assertTrue(hacker.m_21023_(MobEffects.f_19619_));
    }

    @Test
    void cyberBattleLossPunishesAndGivesTheIntrusionRecord() {
        ServerPlayer p = sender(ItemStack.f_41583_);
        // Mallory is moved to x = 10 before the loss so that the record's AttackerX can be
        // checked.
        ServerPlayer mallory = w.player("Mallory", ItemStack.f_41583_);
        mallory.m_6034_(10, 64, -5);
        tracker.infectChest(chestPos, w.level, mallory.m_20148_());

        // A loss applies an effect to p, keeps the infection, and puts the record in slot 0, which
        // is free because p holds nothing.
        send(new CyberBattleResultPacket(false, chestPos));
        assertTrue(p.m_21023_(MobEffects.f_19610_));
        assertTrue(tracker.isInfected(chestPos));
        ItemStack record = p.m_150109_().m_8020_(0);
        assertEquals(Items.f_42516_, record.m_41720_());
        assertEquals(mallory.m_20148_(), record.m_41783_().m_128342_("AttackerUUID"));
        assertEquals("Mallory", record.m_41783_().m_128461_("AttackerName"));
        // The name keeps its § colour code, so it is compared with the code included.
        assertEquals("§cRegistro de Intrusión", record.m_41786_().getString());
        assertEquals(10, record.m_41783_().m_128451_("AttackerX"));
    }

    @Test
    void botmasterOrderReachesOnlyTaggedGuardsAndNeedsTheUpgrade() {
        ServerPlayer p = sender(new ItemStack(ModItems.IRON_HACKER.get()));
        // The upgrade flag lives on the held hacker item.
        p.m_21205_().m_41784_().m_128379_("upg_botmaster", true);
        ServerPlayer victim = w.player("Victim", ItemStack.f_41583_);
        Vindicator guard = mob(true), plain = mob(false);

        // Only the flagged guard takes the victim, named in the packet, as its target.
        send(new ExecuteBotmasterAttackPacket("Victim"));
        assertSame(victim, guard.m_5448_());
        assertNull(plain.m_5448_());

        // The target is cleared first, so a null target after the second order shows the order was
        // refused.
        guard.m_6710_(null);
        p.m_21205_().m_41784_().m_128473_("upg_botmaster");
        send(new ExecuteBotmasterAttackPacket("Victim"));
        assertNull(guard.m_5448_());
    }

    @Test
    void totemTakesOneChargeFromTheMainHandElseOffHandNeverBelowZero() {
        // The main hand starts with 2 charges, the off hand with 1.
        ServerPlayer p = sender(tagged(ModItems.IRON_HACKER.get(), "upg_totem", 2));
        ItemStack off = tagged(ModItems.STONE_HACKER.get(), "upg_totem", 1);
        p.m_21008_(InteractionHand.OFF_HAND, off);

        // One send takes a charge from the main hand only: 2 becomes 1, and the off hand stays at
        // 1.
        send(new TotemConsumePacket());
        assertEquals(1, p.m_21205_().m_41783_().m_128451_("upg_totem"));
        assertEquals(1, off.m_41783_().m_128451_("upg_totem"));

        // A diamond in the main hand has no charges, so the next sends fall to the off hand: 1
        // becomes 0, then it stays at 0.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
        send(new TotemConsumePacket());
        send(new TotemConsumePacket());
        assertEquals(0, off.m_41783_().m_128451_("upg_totem"));
    }

    @Test
    void mercenaryHuntPaysTakesTheRecordAndHuntsRefusingTooFewEmeraldsOrNoRecord() {
        ServerPlayer p = sender(ItemStack.f_41583_);
        ServerPlayer bob = w.player("Bob", ItemStack.f_41583_);
        // Bob is far off at x = 300, so ending within 40 blocks of him shows that the mercenary
        // was moved.
        bob.m_6034_(300, 64, 0);
        TrackerMercenaryEntity merc = ModEntities.TRACKER_MERCENARY.get().m_20615_(w.level);
        // The tier is set by reading it from saved data before the entity is added.
        CompoundTag tier = new CompoundTag();
        tier.m_128405_("MercenaryTier", 2);
        merc.m_7378_(tier);
        w.level.m_7967_(merc);
        MercenaryHuntPacket hunt = new MercenaryHuntPacket(merc.m_19879_(), bob.m_20148_());

        // The stack fills slot 0, which the later lines resize to set the emerald count.
        p.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 25));
        send(hunt); // no record: refused before paying
        assertTrue(last(p).contains("Registro"), last(p));
        assertEquals(25, count(p, Items.f_42616_));

        ItemStack record = new ItemStack(Items.f_42516_);
        // The record names Bob by UUID, the same target the hunt packet carries.
        record.m_41784_().m_128362_("AttackerUUID", bob.m_20148_());
        p.m_150109_().m_36054_(record);
        p.m_150109_().m_8020_(0).m_41764_(15);
        send(hunt); // tier 2 costs 20
        // 15 of 20 emeralds: the hire is refused, nothing is taken and the record is kept.
        assertTrue(last(p).contains("Fondos insuficientes"), last(p));
        assertEquals(15, count(p, Items.f_42616_));
        assertEquals(1, count(p, Items.f_42516_));

        // With 23 emeralds it pays 20, leaving 3, and the record is taken.
        p.m_150109_().m_8020_(0).m_41764_(23);
        send(hunt);
        assertEquals(3, count(p, Items.f_42616_));
        assertEquals(0, count(p, Items.f_42516_));
        assertSame(bob, merc.m_5448_());
        assertTrue(merc.m_20270_(bob) <= 40, "teleported near the target");
        assertTrue(last(bob).contains("Mercenario"));
    }

    @Test
    void droneControllerTakesAndReleasesAMobThatTheClientInputMoves() {
        // lp is the client player joined for p; its input fields drive the drone.
        ServerPlayer p = sender(new ItemStack(ModItems.DRONE_CONTROLLER_ITEM.get()));
        LocalPlayer lp = Minecraft.m_91087_().f_91074_;
        Vindicator drone = mob(false);
        w.level.m_46597_(new BlockPos(3, -1, 3), Blocks.f_50069_.m_49966_());
        // Forward input is set while nothing is controlled, so the tick leaves the drone at x = 3.
        lp.f_108618_.f_108567_ = 1;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); // nothing controlled yet
        assertEquals(3, drone.m_20185_());

        // Interacting with the mob takes control of it.
        assertEquals(InteractionResult.SUCCESS, p.m_36157_(drone, InteractionHand.MAIN_HAND));
        // Jump is held and yaw 90 and pitch 15 are set; the drone copies the rotation on the next
        // tick.
        lp.f_108618_.f_108572_ = true;
        lp.m_146922_(90);
        lp.m_146926_(15);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Forward 1 at yaw 90 moves 0.25 along X, from 3 to 2.75. y rises from 0 to 0.5 with jump
        // held while the drone stands on the stone placed under it.
        assertEquals(90, drone.m_146908_());
        assertEquals(15, drone.m_146909_());
        assertEquals(2.75, drone.m_20185_(), 1e-6); // yaw 90 faces -X
        assertEquals(0.5, drone.m_20186_(), 1e-6);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(0.5, drone.m_20186_(), 1e-6, "no jump off the ground");
        send(new MobControlInputPacket(0, 1, false, true, 0, 0)); // strafe left while facing +Z, sprinting
        // The strafe moves it +0.25 on X, from 2.75 back to 3.0.
        assertEquals(3.0, drone.m_20185_(), 1e-6);

        // A second interaction releases the mob and reports it in chat.
        p.m_36157_(drone, InteractionHand.MAIN_HAND);
        assertTrue(last(p).contains("liberado"));
        // After release an input packet no longer moves it.
        send(new MobControlInputPacket(1, 0, false, false, 0, 0));
        assertEquals(3.0, drone.m_20185_(), 1e-6);
    }
}
