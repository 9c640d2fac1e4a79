/*
 * Registers each of the mod's entity types through one deferred register under the chesthacker
 * namespace, using a shared helper that sets the hitbox and the id. It also supplies attributes
 * for every type except the worm projectile when the attribute creation event fires.
 * register(IEventBus) hooks both the deferred entries and that listener onto the bus it is given.
 * The RegistryObject fields can only be resolved with get() once registration has run. Types
 * sharing a class share its attribute builder, and the nexus guardian takes the golem's own
 * attributes.
 */
package com.ralralix.chesthacker.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types and their attributes. Types without a class of their own reuse one: the
 * data thief and anarchist coder are hackers, the forensic and pentester analysts, the guardian a golem.
 */
public class ModEntities {
    /**
     * The register only holds suppliers. The entity types are built when registration fires on the
     * bus, not when this class loads.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "chesthacker");

    /**
     * Listed as CREATURE, like the three analyst types, while the attacking types use MONSTER.
     * Every humanoid type shares a 0.6 by 1.95 box.
     */
    public static final RegistryObject<EntityType<TrackerMercenaryEntity>> TRACKER_MERCENARY = register("tracker_mercenary", TrackerMercenaryEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<EnemyHackerEntity>> DATA_THIEF = register("data_thief", EnemyHackerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<ScriptKiddieEntity>> SCRIPT_KIDDIE = register("script_kiddie", ScriptKiddieEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<RansomwareDistributorEntity>> RANSOMWARE_DISTRIBUTOR = register("ransomware_distributor", RansomwareDistributorEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<BotmasterEntity>> BOTMASTER = register("botmaster", BotmasterEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<CyberAssassinEntity>> CYBER_ASSASSIN = register("cyber_assassin", CyberAssassinEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * A second type built from the same class as DATA_THIEF. It has its own id and its own
     * attribute entry below, but identical values.
     */
    public static final RegistryObject<EntityType<EnemyHackerEntity>> ANARCHIST_CODER = register("anarchist_coder", EnemyHackerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<SocialEngineerEntity>> SOCIAL_ENGINEER = register("social_engineer", SocialEngineerEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<SecurityAnalystEntity>> SECURITY_ANALYST = register("security_analyst", SecurityAnalystEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<SecurityAnalystEntity>> DIGITAL_FORENSIC = register("digital_forensic", SecurityAnalystEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<SecurityAnalystEntity>> PENTESTER = register("pentester", SecurityAnalystEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    /**
     * Reuses the golem class under a new id, with a larger 1.4 by 2.7 box and the MISC category.
     */
    public static final RegistryObject<EntityType<IronGolem>> NEXUS_GUARDIAN = register("nexus_guardian", IronGolem::new, MobCategory.MISC, 1.4F, 2.7F);
    /**
     * A small 0.25 cube. It has no attributes, so onAttributeCreation has no entry for it.
     */
    public static final RegistryObject<EntityType<WormProjectile>> WORM_PROJECTILE = register("worm_projectile", WormProjectile::new, MobCategory.MISC, 0.25F, 0.25F);

    /**
     * The builder sits inside a supplier, so it runs during registration. The same name is the
     * registry path and the string handed to the builder.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }

    /**
     * Both the entries and the attribute listener go on the same bus, so attributes are supplied
     * for exactly the types this register creates.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
        eventBus.addListener(ModEntities::onAttributeCreation);
    }

    /**
     * Calls get() on each entry, so it relies on registration having run. Types that share a class
     * call the same builder; DIGITAL_FORENSIC and PENTESTER therefore get the same values as
     * SECURITY_ANALYST.
     */
    private static void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(TRACKER_MERCENARY.get(), TrackerMercenaryEntity.createAttributes().m_22265_());
        event.put(DATA_THIEF.get(), EnemyHackerEntity.createAttributes().m_22265_());
        event.put(SCRIPT_KIDDIE.get(), ScriptKiddieEntity.createAttributes().m_22265_());
        event.put(RANSOMWARE_DISTRIBUTOR.get(), RansomwareDistributorEntity.createAttributes().m_22265_());
        event.put(BOTMASTER.get(), BotmasterEntity.createAttributes().m_22265_());
        event.put(CYBER_ASSASSIN.get(), CyberAssassinEntity.createAttributes().m_22265_());
        event.put(ANARCHIST_CODER.get(), EnemyHackerEntity.createAttributes().m_22265_());
        event.put(SOCIAL_ENGINEER.get(), SocialEngineerEntity.createAttributes().m_22265_());
        event.put(SECURITY_ANALYST.get(), SecurityAnalystEntity.createAttributes().m_22265_());
        event.put(DIGITAL_FORENSIC.get(), SecurityAnalystEntity.createAttributes().m_22265_());
        event.put(PENTESTER.get(), SecurityAnalystEntity.createAttributes().m_22265_());
        // The guardian takes the golem's own attribute builder, so only its id and box differ from
        // a golem.
        event.put(NEXUS_GUARDIAN.get(), IronGolem.m_28883_().m_22265_());
    }
}
