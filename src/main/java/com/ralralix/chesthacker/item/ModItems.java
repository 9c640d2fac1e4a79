/*
 * Declares every item of the chesthacker namespace as a deferred registry entry: hacking tools in
 * six tiers plus a cyberdeck, chaos items, the network cable, spawn eggs tied to ModEntities
 * types, two drone-related items and a four-piece armor set. Each field holds only a supplier, so
 * the item objects are created when register(IEventBus) has attached ITEMS to the mod bus and the
 * item registry event fires. Other classes, such as the creative tab, read them through get(),
 * which only yields a value after that point.
 */
package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.entity.ModEntities;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every name passed to register below becomes a path under this namespace; Forge rejects
     * registering the same name twice in one deferred register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "chesthacker");

    // --- HERRAMIENTAS DE HACKEO ---
    public static final RegistryObject<Item> STONE_HACKER = ITEMS.register("stone_hacker",
            () -> new HackerToolItem(new Item.Properties().m_41487_(1), 20));

    /**
     * Built from properties alone with no tier number, unlike the HackerToolItem entries around
     * it; like every tool here it passes 1 to m_41487_.
     */
    public static final RegistryObject<Item> BASIC_CYBERDECK = ITEMS.register("basic_cyberdeck",
            () -> new BasicCyberdeckItem(new Item.Properties().m_41487_(1)));

    /**
     * HackerToolItem takes an integer after its properties, and across the tiers it rises by 10
     * per step: stone 20, copper 30, iron 40, gold 50, diamond 60, netherite 70. A tier added
     * between two existing ones needs a value between theirs to keep that order.
     */
    public static final RegistryObject<Item> COPPER_HACKER = ITEMS.register("copper_hacker",
            () -> new HackerToolItem(new Item.Properties().m_41487_(1), 30));

    /**
     * Also used as the creative tab's icon, so renaming or removing it affects ModCreativeTabs.
     */
    public static final RegistryObject<Item> IRON_HACKER = ITEMS.register("iron_hacker",
            () -> new HackerToolItem(new Item.Properties().m_41487_(1), 40));

    public static final RegistryObject<Item> GOLD_HACKER = ITEMS.register("gold_hacker",
            () -> new HackerToolItem(new Item.Properties().m_41487_(1), 50));

    public static final RegistryObject<Item> DIAMOND_HACKER = ITEMS.register("diamond_hacker",
            () -> new HackerToolItem(new Item.Properties().m_41487_(1), 60));

    public static final RegistryObject<Item> NETHERITE_HACKER = ITEMS.register("netherite_hacker",
            () -> new HackerToolItem(new Item.Properties().m_41487_(1), 70));

    // --- ITEMS DE CONTROL DE CAOS ---
    public static final RegistryObject<Item> VIRUS_ITEM = ITEMS.register("virus_item",
            () -> new VirusItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> ANTIVIRUS_ITEM = ITEMS.register("antivirus_item",
            () -> new AntivirusItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> WORM_ITEM = ITEMS.register("worm_item",
            () -> new WormItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> TROJAN_ITEM = ITEMS.register("trojan_item",
            () -> new TrojanItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> SPYWARE_ITEM = ITEMS.register("spyware_item",
            () -> new SpywareItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> RANSOMWARE_ITEM = ITEMS.register("ransomware_item",
            () -> new RansomwareItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> LOCKPICK_ITEM = ITEMS.register("lockpick_item",
            () -> new LockpickItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> GHOST_PROTOCOL_ITEM = ITEMS.register("ghost_protocol_item",
            () -> new GhostProtocolItem(new Item.Properties().m_41487_(16)));

    /**
     * One of only two chaos items given 1 rather than 16 in m_41487_; the other is
     * MIRROR_VIRUS_ITEM.
     */
    public static final RegistryObject<Item> BRUTE_FORCE_ITEM = ITEMS.register("brute_force_item",
            () -> new BruteForceItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> LOGIC_BOMB_ITEM = ITEMS.register("logic_bomb_item",
            () -> new LogicBombItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> MIRROR_VIRUS_ITEM = ITEMS.register("mirror_virus_item",
            () -> new MirrorVirusItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> TIME_BOMB_ITEM = ITEMS.register("time_bomb_item",
            () -> new TimeBombItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> SHUFFLER_VIRUS_ITEM = ITEMS.register("shuffler_virus_item",
            () -> new ShufflerVirusItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> DEGRADER_VIRUS_ITEM = ITEMS.register("degrader_virus_item",
            () -> new DegraderVirusItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> SIGNAL_JAMMER_ITEM = ITEMS.register("signal_jammer_item",
            () -> new SignalJammerItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> LOOPER_VIRUS_ITEM = ITEMS.register("looper_virus_item",
            () -> new LooperVirusItem(new Item.Properties().m_41487_(16)));

    /**
     * NetworkCableItem writes the linked nexus position into the stack's own tag, so each cable
     * stack carries its own link.
     */
    public static final RegistryObject<Item> NETWORK_CABLE = ITEMS.register("network_cable",
            () -> new NetworkCableItem(new Item.Properties().m_41487_(1)));

    /**
     * A bare Item with no subclass, so it has none of its own use logic; it is still listed in the
     * creative tab.
     */
    public static final RegistryObject<Item> NEURAL_OVERRIDE_ITEM = ITEMS.register("neural_override_item",
            () -> new Item(new Item.Properties().m_41487_(16)));



    // --- GENERADORES DE MOBS (SPAWN EGGS) ---
    public static final RegistryObject<Item> TRACKER_MERCENARY_SPAWN_EGG = ITEMS.register("tracker_mercenary_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.TRACKER_MERCENARY, 0x111111, 0xAA0000, new Item.Properties().m_41487_(64)));

    /**
     * ForgeSpawnEggItem receives the ModEntities RegistryObject itself rather than its value,
     * because entity types may not be registered yet when this supplier runs; the two hex ints are
     * the egg's base and spot colors.
     */
    public static final RegistryObject<Item> DATA_THIEF_SPAWN_EGG = ITEMS.register("data_thief_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DATA_THIEF, 0x222222, 0x555555, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> SCRIPT_KIDDIE_SPAWN_EGG = ITEMS.register("script_kiddie_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SCRIPT_KIDDIE, 0x333333, 0x00FF00, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> RANSOMWARE_DISTRIBUTOR_SPAWN_EGG = ITEMS.register("ransomware_distributor_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.RANSOMWARE_DISTRIBUTOR, 0x8B0000, 0xFF4500, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> BOTMASTER_SPAWN_EGG = ITEMS.register("botmaster_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BOTMASTER, 0x2D002D, 0x9900FF, new Item.Properties().m_41487_(64)));

    /**
     * Uses the same two colors as TRACKER_MERCENARY_SPAWN_EGG, 0x111111 and 0xAA0000, so the two
     * eggs look alike in inventories.
     */
    public static final RegistryObject<Item> CYBER_ASSASSIN_SPAWN_EGG = ITEMS.register("cyber_assassin_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CYBER_ASSASSIN, 0x111111, 0xAA0000, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> ANARCHIST_CODER_SPAWN_EGG = ITEMS.register("anarchist_coder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ANARCHIST_CODER, 0x4B0082, 0xFFD700, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> SOCIAL_ENGINEER_SPAWN_EGG = ITEMS.register("social_engineer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SOCIAL_ENGINEER, 0x8B4513, 0xFFE4C4, new Item.Properties().m_41487_(64)));

    // --- CONTROLADOR DE DRON ---
    public static final RegistryObject<Item> DRONE_CONTROLLER_ITEM = ITEMS.register("drone_controller_item",
            () -> new DroneControllerItem(new Item.Properties().m_41487_(64)));

    /**
     * Like DRONE_CONTROLLER_ITEM above, its behavior lives in its own class; both pass 64 to
     * m_41487_, the same value as the spawn eggs.
     */
    public static final RegistryObject<Item> CYBER_HOUND_CORE_ITEM = ITEMS.register("cyber_hound_core_item",
            () -> new CyberHoundCoreItem(new Item.Properties().m_41487_(64)));

    // --- ARMADURA CIBERNÉTICA ---
    public static final RegistryObject<Item> CYBER_HELMET = ITEMS.register("cyber_helmet",
            () -> new CyberArmorItem(ModArmorMaterials.CYBER, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * All four armor pieces share ModArmorMaterials.CYBER and differ only in ArmorItem.Type; their
     * properties carry no extra setting, unlike every other entry in this class.
     */
    public static final RegistryObject<Item> CYBER_CHESTPLATE = ITEMS.register("cyber_chestplate",
            () -> new CyberArmorItem(ModArmorMaterials.CYBER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> CYBER_LEGGINGS = ITEMS.register("cyber_leggings",
            () -> new CyberArmorItem(ModArmorMaterials.CYBER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> CYBER_BOOTS = ITEMS.register("cyber_boots",
            () -> new CyberArmorItem(ModArmorMaterials.CYBER, ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * These four eggs are declared after the armor but follow the same pattern as the eggs above,
     * each bound to its own ModEntities type and color pair.
     */
    public static final RegistryObject<Item> SECURITY_ANALYST_SPAWN_EGG = ITEMS.register("security_analyst_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SECURITY_ANALYST, 0x00AAFF, 0x00FFAA, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> DIGITAL_FORENSIC_SPAWN_EGG = ITEMS.register("digital_forensic_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DIGITAL_FORENSIC, 0x00D4FF, 0x00AAFF, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> PENTESTER_SPAWN_EGG = ITEMS.register("pentester_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PENTESTER, 0x0066FF, 0x00FFAA, new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> NEXUS_GUARDIAN_SPAWN_EGG = ITEMS.register("nexus_guardian_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.NEXUS_GUARDIAN, 0x004488, 0x00AAFF, new Item.Properties().m_41487_(64)));
    /**
     * Must be called once with the mod event bus before registration begins; every RegistryObject
     * here stays empty, and get() fails, until ITEMS is registered and the item registry event has
     * run.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
