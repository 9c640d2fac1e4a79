/*
 * Defines one creative-mode tab for the chesthacker namespace through a deferred register, so the
 * tab object is built only when that register fires on the mod event bus. Its icon and its entries
 * come from ModItems and ModBlocks registry objects read inside suppliers, so those registers must
 * be attached to the same bus and have run before the tab is shown. The display lambda adds
 * entries in a fixed sequence, and that sequence becomes their order in the tab.
 */
package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * Bound to the chesthacker namespace; nothing is registered until register(IEventBus) hands
     * this register to the bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "chesthacker");

    /**
     * The whole builder chain runs inside the supplier, so the ModItems .get() calls for the icon
     * and entries happen lazily, after item registration, and not at class load when the registry
     * objects hold no value yet.
     */
    public static final RegistryObject<CreativeModeTab> CHEST_HACKER_TAB = CREATIVE_MODE_TABS.register("chest_hacker_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.IRON_HACKER.get())) // Icono de la pestaña
            .m_257941_(Component.m_237115_("creativetab.chest_hacker_tab"))
            .m_257501_((itemDisplayParameters, output) -> {
                // Each call adds one entry, and the order of these lines is the order a player
                // sees, so inserting a line shifts every entry after it.
                output.m_246326_(ModItems.VIRUS_ITEM.get());
                output.m_246326_(ModItems.BASIC_CYBERDECK.get());
                output.m_246326_(ModItems.ANTIVIRUS_ITEM.get());
                output.m_246326_(ModItems.WORM_ITEM.get());
                output.m_246326_(ModItems.TROJAN_ITEM.get());
                output.m_246326_(ModItems.SPYWARE_ITEM.get());
                output.m_246326_(ModItems.RANSOMWARE_ITEM.get());
                output.m_246326_(ModItems.LOCKPICK_ITEM.get());
                output.m_246326_(ModItems.GHOST_PROTOCOL_ITEM.get());
                output.m_246326_(ModItems.BRUTE_FORCE_ITEM.get());
                output.m_246326_(ModItems.LOGIC_BOMB_ITEM.get());
                output.m_246326_(ModItems.MIRROR_VIRUS_ITEM.get());
                output.m_246326_(ModItems.TIME_BOMB_ITEM.get());
                output.m_246326_(ModItems.SHUFFLER_VIRUS_ITEM.get());
                output.m_246326_(ModItems.DEGRADER_VIRUS_ITEM.get());
                output.m_246326_(ModItems.SIGNAL_JAMMER_ITEM.get());
                output.m_246326_(ModItems.LOOPER_VIRUS_ITEM.get());

                // NEXO Y CABLE
                output.m_246326_(ModBlocks.NEXUS_BLOCK.get());
                output.m_246326_(ModItems.NETWORK_CABLE.get());
                // Listed even though ModItems creates it as a plain Item with no subclass, so it
                // can still be taken from the tab.
                output.m_246326_(ModItems.NEURAL_OVERRIDE_ITEM.get());

                // Generadores de Mobs
                output.m_246326_(ModItems.TRACKER_MERCENARY_SPAWN_EGG.get());
                output.m_246326_(ModItems.DATA_THIEF_SPAWN_EGG.get());
                output.m_246326_(ModItems.SCRIPT_KIDDIE_SPAWN_EGG.get());
                output.m_246326_(ModItems.RANSOMWARE_DISTRIBUTOR_SPAWN_EGG.get());
                output.m_246326_(ModItems.BOTMASTER_SPAWN_EGG.get());
                output.m_246326_(ModItems.CYBER_ASSASSIN_SPAWN_EGG.get());
                output.m_246326_(ModItems.ANARCHIST_CODER_SPAWN_EGG.get());
                output.m_246326_(ModItems.SOCIAL_ENGINEER_SPAWN_EGG.get());

                // Control terminal (Dron)
                output.m_246326_(ModItems.DRONE_CONTROLLER_ITEM.get());
                output.m_246326_(ModItems.CYBER_HOUND_CORE_ITEM.get());

                // ARMADURA CIBERNETICA
                output.m_246326_(ModItems.CYBER_HELMET.get());
                output.m_246326_(ModItems.CYBER_CHESTPLATE.get());
                output.m_246326_(ModItems.CYBER_LEGGINGS.get());
                output.m_246326_(ModItems.CYBER_BOOTS.get());
                // These four spawn eggs follow the armor pieces, so in the tab they appear apart
                // from the egg group above.
                output.m_246326_(ModItems.SECURITY_ANALYST_SPAWN_EGG.get());
                output.m_246326_(ModItems.DIGITAL_FORENSIC_SPAWN_EGG.get());
                output.m_246326_(ModItems.PENTESTER_SPAWN_EGG.get());
                output.m_246326_(ModItems.NEXUS_GUARDIAN_SPAWN_EGG.get());

            })
            .m_257652_());

    /**
     * Must be called once with the mod event bus during setup; until then CHEST_HACKER_TAB holds
     * no value and the tab never appears.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
