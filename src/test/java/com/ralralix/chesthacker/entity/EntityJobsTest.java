/*
 * Server-side tests of each mod mob's job, each in a fresh TestWorld with an empty-handed owner.
 * Helpers spawn an entity from its registered type and round-trip one through its save tag with an
 * optional int override. Others place a nexus at NEXUS owned by the owner with named chests,
 * advance the level a given number of ticks, fetch the level's ChestInfectionTracker, and search
 * every message the owner received. Timing assertions depend on exact tick counts, so changing a
 * mob's delays means updating the numbers here.
 */
package com.ralralix.chesthacker.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.ralralix.chesthacker.TestWorld;
import com.ralralix.chesthacker.block.ModBlocks;
import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.client.gui.MercenaryScreen;
import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.menu.SecurityAnalystMenu;
import com.ralralix.chesthacker.network.MercenaryHuntPacket;
import com.ralralix.chesthacker.network.NetworkHandler;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EntityJobsTest {
    /**
     * The nexus and its first chest are neighbours along x.
     */
    static final BlockPos NEXUS = new BlockPos(0, 64, 0), CHEST = new BlockPos(1, 64, 0);
    TestWorld world;
    ServerLevel level;
    ServerPlayer owner;

    @BeforeEach
    void world() {
        world = new TestWorld();
        level = world.level;
        owner = world.player("Owner", ItemStack.f_41583_);
    }

    <T extends Entity> T spawn(RegistryObject<EntityType<T>> type, double x, double y, double z) {
        T e = type.get().m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    <T extends Entity> T reload(RegistryObject<EntityType<T>> type, Entity from, String key, int value) {
        // Saves into a new tag; a non-null key then overwrites one int so load-time clamping can
        // be tested. The copy is not added to the level.
        CompoundTag tag = from.m_20240_(new CompoundTag());
        if (key != null) tag.m_128405_(key, value);
        T copy = type.get().m_20615_(level);
        copy.m_20258_(tag);
        return copy;
    }

    NexusBlockEntity nexus(BlockPos... chests) {
        level.m_46597_(NEXUS, ModBlocks.NEXUS_BLOCK.get().m_49966_());
        NexusBlockEntity nexus = (NexusBlockEntity) level.m_7702_(NEXUS);
        nexus.setOwner(owner.m_20148_());
        // Chests are named from their x coordinate, "c1" for CHEST.
        for (BlockPos c : chests) nexus.addChest(c, "c" + c.m_123341_());
        return nexus;
    }

    void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    ChestInfectionTracker tracker() { return ChestInfectionTracker.get(level); }

    /**
     * Searches every message, not only the newest, since one run can send several.
     */
    boolean told(String part) { return owner.messages.stream().anyMatch(m -> m.getString().contains(part)); }

    @Test
    void eggsSpawnTheirMobsWithTheirAttributes() {
        // Each row holds a spawn egg, the expected entity class and the expected m_21233_ value;
        // the nexus guardian egg yields an IronGolem.
        Object[][] eggs = {{ModItems.CYBER_ASSASSIN_SPAWN_EGG, CyberAssassinEntity.class, 30.0},
                {ModItems.NEXUS_GUARDIAN_SPAWN_EGG, IronGolem.class, 100.0}, {ModItems.DATA_THIEF_SPAWN_EGG, EnemyHackerEntity.class, 30.0},
                {ModItems.PENTESTER_SPAWN_EGG, SecurityAnalystEntity.class, 30.0}, {ModItems.BOTMASTER_SPAWN_EGG, BotmasterEntity.class, 40.0}};
        for (Object[] egg : eggs) {
            @SuppressWarnings("unchecked") Item item = ((RegistryObject<Item>) egg[0]).get();
            owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
            // Mobs from earlier rows stay in the level, so each row looks up its own class.
            owner.rightClickBlock(new BlockPos(5, 63, 5), InteractionHand.MAIN_HAND);
            LivingEntity mob = (LivingEntity) level.entities().stream().filter(((Class<?>) egg[1])::isInstance).findFirst().orElseThrow();
            assertEquals((double) egg[2], mob.m_21233_(), item.toString());
        }
    }

    @Test
    void distributorClampsTierSavesAndLocksTheNexusChests() {
        nexus(CHEST, new BlockPos(2, 64, 0));
        world.chest(CHEST);
        world.chest(new BlockPos(2, 64, 0));
        RansomwareDistributorEntity d = spawn(ModEntities.RANSOMWARE_DISTRIBUTOR, 20.5, 64, 0.5);
        d.setDistributorTier(7);
        d.m_6469_(level.m_269111_().m_269425_(), 10);
        RansomwareDistributorEntity copy = reload(ModEntities.RANSOMWARE_DISTRIBUTOR, d, null, 0);
        // Tier 7 set before saving comes back as 3.
        assertEquals(3, copy.getDistributorTier());
        assertEquals(50.0, copy.m_21233_());
        // At tier 3 m_21233_ is 50, and 50 minus the 10 damage dealt leaves 40.
        assertEquals(40.0f, copy.m_21223_(), "saved damage survives the reload");
        assertEquals(d.getDistributorUUID(), copy.getDistributorUUID());
        // A saved tier of -4 loads as 1.
        assertEquals(1, reload(ModEntities.RANSOMWARE_DISTRIBUTOR, d, "DistributorTier", -4).getDistributorTier());

        tick(200);
        // Within 200 ticks both connected chests carry a lock naming this distributor, which
        // spawned 20 blocks from the nexus.
        assertEquals(d.getDistributorUUID(), tracker().getRansomware(CHEST).distributor());
        assertNotNull(tracker().getRansomware(new BlockPos(2, 64, 0)));
        assertTrue(told("está atacando tu Nexo") && told("[RANSOMWARE] §7Un cofre") && told("2 cofre(s) encriptado(s)"));
        assertTrue(d.m_20185_() > 40, "it runs 40 blocks away from the nexus");
        d.m_6469_(level.m_269111_().m_269075_(owner), 100);
        assertTrue(told("Distribuidor eliminado"));
    }

    @Test
    void scriptKiddieWormInfectsTheChestItHits() {
        world.chest(CHEST);
        // Spawned 7.5 blocks from the chest; 300 ticks give it time to fire a worm that reaches
        // it.
        ScriptKiddieEntity kiddie = spawn(ModEntities.SCRIPT_KIDDIE, 8.5, 64, 0.5);
        tick(300);
        assertEquals(kiddie.getHackerUUID(), tracker().getAttacker(CHEST));
        // With the kiddie gone no new worm can be fired, so any worm left after 20 ticks would be
        // one that outlived its hit.
        kiddie.m_146870_();
        tick(20);
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof WormProjectile), "a worm is gone once it hits");
    }

    @Test
    void thiefStealsInfectsAndDropsTheLootItSavedAtDeath() {
        world.chest(CHEST, new ItemStack(Items.f_42415_, 2));
        // The thief starts 3.5 blocks from the chest and has 45 ticks to empty it.
        EnemyHackerEntity thief = spawn(ModEntities.DATA_THIEF, 0.5, 64, 3.5);
        tick(45);
        assertTrue(((ChestBlockEntity) level.m_7702_(CHEST)).m_7983_());
        assertEquals(thief.getHackerUUID(), tracker().getAttacker(CHEST));

        // Copied while the thief still holds the loot; the original is then removed so only the
        // copy can drop it.
        EnemyHackerEntity copy = reload(ModEntities.DATA_THIEF, thief, null, 0);
        assertEquals(thief.getHackerAlias(), copy.getHackerAlias());
        thief.m_146870_();
        level.m_7967_(copy);
        copy.m_6469_(level.m_269111_().m_269075_(owner), 1000);
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, copy.m_20191_().m_82400_(2));
        // Drops within 2 blocks must add up to the 2 items taken, so the loot travelled in the
        // save tag.
        assertEquals(2, drops.stream().mapToInt(i -> i.m_32055_().m_41720_() == Items.f_42415_ ? i.m_32055_().m_41613_() : 0).sum());
    }

    @Test
    void remoteHackWaitsOutItsStunThenBreachesExtractsToItsTierCapAndLeavesARecord() {
        NexusBlockEntity nexus = nexus(CHEST);
        world.chest(CHEST, new ItemStack(Items.f_42415_, 50));
        EnemyHackerEntity hacker = spawn(ModEntities.ANARCHIST_CODER, 30.5, 64, 0.5);
        hacker.stunCooldown = 5;
        tick(4);
        // A 5-tick stun: after 4 ticks the hacker has not moved from x=30.5.
        assertEquals(30.5, hacker.m_20185_());
        tick(63);
        // 63 more ticks bring the breach, recorded as this hacker's infection although it stands
        // 29.5 blocks from the chest.
        assertEquals(hacker.getHackerUUID(), tracker().getAttacker(CHEST));
        tick(400);
        // Tier 2 from the default attributes: 40 items at most.
        assertEquals(10, ((ChestBlockEntity) level.m_7702_(CHEST)).m_8020_(0).m_41613_());
        // After extracting, the infection is cleared and a record carrying the attacker's UUID
        // waits in the nexus.
        assertFalse(tracker().isInfected(CHEST));
        List<ItemStack> records = nexus.takeIntrusionRecords();
        assertEquals(hacker.getHackerUUID(), records.get(0).m_41783_().m_128342_("AttackerUUID"));
        assertEquals("§cRegistro de Intrusión (Offline)", records.get(0).m_41786_().getString());
        assertTrue(told("dejó una pista en el Nexo"));
    }

    @Test
    void botmasterWarnsAndSpawnsTaggedGuardWavesThenRetreats() {
        // A nexus with no chests is enough to give the botmaster an owner to warn and target.
        nexus();
        // The tier is set through the save tag and takes effect on load.
        BotmasterEntity b = reload(ModEntities.BOTMASTER, ModEntities.BOTMASTER.get().m_20615_(level), "BotmasterTier", 2);
        b.m_6034_(30.5, 64, 0.5);
        level.m_7967_(b);
        tick(64);
        assertTrue(told("Un Botmaster ha sido detectado"));
        // Guards are the monsters within 6 blocks of the botmaster's box carrying the
        // IsGlitchedGuard flag; tier 2 yields 5 zombies and 2 skeletons.
        List<Monster> guards = level.m_45976_(Monster.class, b.m_20191_().m_82400_(6)).stream().filter(m -> m.getPersistentData().m_128471_("IsGlitchedGuard")).toList();
        assertEquals(5, guards.stream().filter(g -> g instanceof Zombie).count());
        assertEquals(2, guards.stream().filter(g -> g instanceof Skeleton).count());
        guards.forEach(g -> assertEquals(b.m_20148_(), g.getPersistentData().m_128342_("BotmasterOwner")));
        // Guards are aimed at the nexus owner.
        assertSame(owner, guards.get(0).m_5448_());
        tick(500);
        // After 500 more ticks the last of 4 waves has come and the botmaster has announced its
        // retreat.
        assertTrue(told("Oleada §e4§7/§e4") && told("retirando"));
        assertTrue(b.m_20185_() > 60, "it retreats 50 blocks past its command point");
    }

    @Test
    void socialEngineerStealsOnceEvenAfterReload() {
        SocialEngineerEntity se = spawn(ModEntities.SOCIAL_ENGINEER, 1, 64, 1);
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_, 3));
        // The first hand-over succeeds: the 3 items leave the owner's hand, an effect is applied
        // and a message is sent.
        assertEquals(InteractionResult.SUCCESS, owner.m_36157_(se, InteractionHand.MAIN_HAND));
        assertTrue(owner.m_21205_().m_41619_() && owner.m_21023_(MobEffects.f_19610_) && told("Gracias por tu confianza"));
        SocialEngineerEntity copy = reload(ModEntities.SOCIAL_ENGINEER, se, "DisguiseType", 1);
        // DisguiseType overwritten to 1 on load is kept.
        assertEquals(1, copy.getDisguiseType());
        owner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_, 3));
        for (SocialEngineerEntity e : List.of(se, copy)) owner.m_36157_(e, InteractionHand.MAIN_HAND);
        // Neither the original nor the reloaded copy takes a second stack, so the stolen-once
        // state is saved.
        assertEquals(3, owner.m_21205_().m_41613_());
        level.m_7967_(copy);
        copy.m_6469_(level.m_269111_().m_269075_(owner), 1000);
        // Killing the copy drops the 3 items stolen by the original.
        assertEquals(3, level.m_45976_(ItemEntity.class, copy.m_20191_().m_82400_(2)).get(0).m_32055_().m_41613_(), "the stolen stack drops");
    }

    @Test
    void analystTradesOpensTradingIsImmuneAndBreedsNothing() {
        SecurityAnalystEntity a = spawn(ModEntities.DIGITAL_FORENSIC, 1, 0, 1);
        // The analyst offers 5 trades.
        assertEquals(5, a.m_6616_().size());
        assertEquals(InteractionResult.SUCCESS, owner.m_36157_(a, InteractionHand.MAIN_HAND));
        assertSame(owner, a.tradingScreenPlayer);
        // m_6673_ returns true for this damage source, and m_142606_ returns no offspring.
        assertTrue(a.m_6673_(level.m_269111_().m_269425_()));
        assertNull(a.m_142606_(level, a));

        SecurityAnalystMenu menu = new SecurityAnalystMenu(1, owner.m_150109_(), a);
        // With nothing in the payment slot the trade fails.
        assertFalse(menu.attemptTrade(owner));
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42616_, 20));
        menu.selectTrade(2);
        assertTrue(menu.attemptTrade(owner));
        // 20 of the payment item went in and 12 remain, so trade 2 costs 8, taken once.
        assertEquals(12, menu.m_38853_(0).m_7993_().m_41613_(), "paid once, from the payment slot");
        assertTrue(owner.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == ModItems.CYBER_HOUND_CORE_ITEM.get()));
        // Slot 1 only displays the offer; taking from it is refused.
        assertFalse(menu.m_38853_(1).m_8010_(owner), "the result slot only shows the offer");
        owner.f_36096_ = menu;
        owner.m_6915_();
        // Closing the menu returns the 12 left in the payment slot, and the bought item appears
        // once, not twice.
        assertEquals(12, owner.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == Items.f_42616_).mapToInt(ItemStack::m_41613_).sum(), "the payment comes back on close");
        assertEquals(1, owner.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ModItems.CYBER_HOUND_CORE_ITEM.get()).count());
        // m_6875_ holds while the analyst exists and fails once it is removed.
        assertTrue(menu.m_6875_(owner));
        a.m_146870_();
        assertFalse(menu.m_6875_(owner));
    }

    @Test
    void mercenaryOpensItsContractClampsItsTierAndHuntsThePaidTarget() {
        TrackerMercenaryEntity m = reload(ModEntities.TRACKER_MERCENARY, ModEntities.TRACKER_MERCENARY.get().m_20615_(level), "MercenaryTier", 9);
        m.m_6034_(2, 64, 2);
        level.m_7967_(m);
        // A saved tier of 9 loads as 3.
        assertEquals(3, m.getTier());
        Minecraft mc = Minecraft.m_91087_();
        // Interacting from the client side opens the contract screen.
        world.client(owner).m_36157_(m, InteractionHand.MAIN_HAND);
        assertInstanceOf(MercenaryScreen.class, mc.f_91080_);

        // A second ServerLevel on the same server holds the target, 200 blocks out.
        ServerLevel nether = new ServerLevel(world.server);
        EnemyHackerEntity hacker = ModEntities.DATA_THIEF.get().m_20615_(nether);
        hacker.m_6034_(200, 64, 0);
        nether.m_7967_(hacker);
        ItemStack record = new ItemStack(Items.f_42516_);
        // The record names the target under AttackerUUID, the key the remote hacker's records use.
        record.m_41784_().m_128362_("AttackerUUID", hacker.getHackerUUID());
        owner.m_150109_().m_36054_(record);
        owner.m_150109_().m_36054_(new ItemStack(Items.f_42616_, 30));
        NetworkHandler.INSTANCE.sendToServer(new MercenaryHuntPacket(m.m_19879_(), hacker.getHackerUUID()));
        // After the packet the mercenary is found by UUID in the target's level, so it moved
        // there.
        TrackerMercenaryEntity hunter = assertInstanceOf(TrackerMercenaryEntity.class, nether.m_8791_(m.m_20148_()), "it follows the target into its dimension");
        assertSame(hacker, hunter.m_5448_());
        assertTrue(hunter.m_20270_(hacker) < 40);
        // Every inventory slot is empty: the record and all 30 payment items were consumed.
        assertTrue(owner.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
    }
}
