/*
 * Smoke tests over the whole mod load. The first checks that every item resolves through the Forge
 * registry to the same object and that item, entity and message counts match fixed numbers. It
 * also checks that every entity type has a renderer, that living ones have a positive m_21133_
 * value, and that the menu and creative tab exist. The second checks the creative tab's size,
 * first and last entries and icon.
 */
package com.ralralix.chesthacker;

import static org.junit.jupiter.api.Assertions.*;

import com.ralralix.chesthacker.entity.ModEntities;
import com.ralralix.chesthacker.item.ModCreativeTabs;
import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.menu.SecurityAnalystMenu;
import com.ralralix.chesthacker.network.NetworkHandler;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ChestHackerTest {
    final TestWorld world = new TestWorld();

    @Test
    void loadingRegistersEverythingTheModDeclares() {
        for (RegistryObject<?> item : ModItems.ITEMS.getEntries()) {
            assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()), item.getId().toString());
        }
        // Pinned counts: adding or removing an item, entity type or packet means updating these
        // numbers.
        assertEquals(44, ModItems.ITEMS.getEntries().size());
        assertEquals(13, ModEntities.ENTITY_TYPES.getEntries().size());
        for (var type : ModEntities.ENTITY_TYPES.getEntries()) {
            assertNotNull(EntityRenderersEvent.RegisterRenderers.renderers.get(type.get()), type.getId() + " has no renderer");
            // Entity types whose instance is not a LivingEntity skip the attribute check.
            if (type.get().m_20615_(world.level) instanceof LivingEntity mob) {
                assertTrue(mob.m_21133_(Attributes.f_22276_) > 0, type.getId() + " has no attributes");
            }
        }
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(SecurityAnalystMenu.SECURITY_ANALYST_MENU.getId()));
        assertTrue(ModCreativeTabs.CHEST_HACKER_TAB.isPresent());
        assertEquals(16, NetworkHandler.INSTANCE.messageCount());
    }

    @Test
    void creativeTabListsTheItemsInOrderWithTheIronHackerIcon() {
        CreativeModeTab tab = ModCreativeTabs.CHEST_HACKER_TAB.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        List<ItemStack> shown = List.copyOf(tab.m_260957_());
        // 38 entries shown against 44 registered items, so six registered items are left out of
        // the tab.
        assertEquals(38, shown.size());
        assertSame(ModItems.VIRUS_ITEM.get(), shown.get(0).m_41720_());
        assertSame(ModItems.NEXUS_GUARDIAN_SPAWN_EGG.get(), shown.get(37).m_41720_());
        // The tab icon must be the iron hacker, not the first listed item.
        assertSame(ModItems.IRON_HACKER.get(), tab.m_40787_().m_41720_());
    }
}
