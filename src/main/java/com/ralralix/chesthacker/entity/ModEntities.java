package com.ralralix.chesthacker.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities { // SKELETON
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "chesthacker");
    public static final RegistryObject<EntityType<? extends Mob>> TRACKER_MERCENARY = null, DATA_THIEF = null, SCRIPT_KIDDIE = null,
            RANSOMWARE_DISTRIBUTOR = null, BOTMASTER = null, CYBER_ASSASSIN = null, ANARCHIST_CODER = null, SOCIAL_ENGINEER = null,
            SECURITY_ANALYST = null, DIGITAL_FORENSIC = null, PENTESTER = null, NEXUS_GUARDIAN = null;
    public static void register(IEventBus eventBus) { ENTITY_TYPES.register(eventBus); }
}
