/*
 * A client screen that lists every enchantment key in the registry, sorted by string form. It lets
 * the player filter the list by text, page through it seven rows at a time, pick a row with a
 * click and set a level, then sends the chosen id and level to the server in an
 * ApplyEnchantmentPacket. allEnchantments is built once in the constructor. enchantments is the
 * filtered view that drawing, click testing, the paging buttons and the apply button all index as
 * page * 7 + row. The search box callback rebuilds that view and resets page and selection, so
 * selectedIndex always points into the current filtered list.
 */
package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.network.ApplyEnchantmentPacket;
import com.ralralix.chesthacker.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Terminal de injección de programa-táctica (Encantamientos).
 * Permite buscar un encantamiento y elegir el nivel deseado.
 */
@OnlyIn(Dist.CLIENT)
public class EnchantmentPickerScreen extends Screen {

    /**
     * Full sorted key list, filled only in the constructor and read by updateFilter as the source
     * for every filter pass.
     */
    private final List<ResourceLocation> allEnchantments = new ArrayList<>();
    /**
     * Filtered view shown on screen; it starts as a full copy of allEnchantments and is replaced
     * in place by updateFilter.
     */
    private final List<ResourceLocation> enchantments = new ArrayList<>();
    private final int maxEnchantLevel;
    private EditBox searchBox;

    private int page = 0;
    private static final int ITEMS_PER_PAGE = 7;
    /**
     * Index into enchantments, not allEnchantments; -1 means nothing is selected, and the apply
     * button does nothing until a row is clicked.
     */
    private int selectedIndex = -1;
    private int enchantLevel = 1;

    public EnchantmentPickerScreen(int maxEnchantLevel) {
        super(Component.m_237113_("Inyección de Encantamiento"));
        this.maxEnchantLevel = maxEnchantLevel;
        // The level starts at the maximum, so pressing apply without touching the level buttons
        // sends maxEnchantLevel.
        this.enchantLevel = maxEnchantLevel;

        for (ResourceLocation id : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            allEnchantments.add(id);
        }

        // Ordering is lexicographic on the full "namespace:path" string, so ids sharing a
        // namespace stay together in the list.
        allEnchantments.sort((a, b) -> a.toString().compareTo(b.toString()));
        enchantments.addAll(allEnchantments);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the 240 by 180 panel; for example, with f_96543_ at 400, startX is (400 - 240) /
        // 2 = 80.
        int startX = (this.f_96543_ - 240) / 2;
        int startY = (this.f_96544_ - 180) / 2;

        // Search box para filtrar encantamientos; al reiniciarse la pantalla conserva lo buscado
        String search = searchBox != null ? searchBox.m_94155_() : "";
        // The screen rebuilds a fresh box each time this runs, so the previous box's text is read
        // first and carried over.
        searchBox = new EditBox(this.f_96547_, startX + 10, startY + 20, 150, 12, Component.m_237113_("Buscar..."));
        // The text is restored before the responder is attached, so restoring it does not run
        // updateFilter, and the current page and selection survive the rebuild.
        searchBox.m_94144_(search);
        searchBox.m_94151_(query -> updateFilter(query));
        m_142416_(searchBox);

        // Paginación
        m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> { if (page > 0) page--; })
                .m_252987_(startX + 10, startY + 140, 20, 20).m_253136_());
        // Advances only while items remain past the current page; with 15 items on page 1, (1 + 1)
        // * 7 = 14 < 15 allows page 2, which shows item 14 alone.
        m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> { if ((page + 1) * ITEMS_PER_PAGE < enchantments.size()) page++; })
                .m_252987_(startX + 140, startY + 140, 20, 20).m_253136_());

        // Controles de nivel
        m_142416_(Button.m_253074_(Component.m_237113_("-10"), b -> enchantLevel = Math.max(1, enchantLevel - 10))
                .m_252987_(startX + 180, startY + 50, 45, 20).m_253136_());
        // Level changes are clamped to 1..maxEnchantLevel; with a maximum of 30 and a level of 25,
        // +10 gives 30.
        m_142416_(Button.m_253074_(Component.m_237113_("+10"), b -> enchantLevel = Math.min(maxEnchantLevel, enchantLevel + 10))
                .m_252987_(startX + 180, startY + 90, 45, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("+1"), b -> enchantLevel = Math.min(maxEnchantLevel, enchantLevel + 1))
                .m_252987_(startX + 180, startY + 115, 20, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("-1"), b -> enchantLevel = Math.max(1, enchantLevel - 1))
                .m_252987_(startX + 205, startY + 115, 20, 20).m_253136_());

        // Botón aplicar
        m_142416_(Button.m_253074_(Component.m_237113_("§aAPLICAR"), b -> {
            // Guards the -1 "no selection" state and any index left outside the current filtered
            // list.
            if (selectedIndex >= 0 && selectedIndex < enchantments.size()) {
                ResourceLocation id = enchantments.get(selectedIndex);
                NetworkHandler.INSTANCE.sendToServer(new ApplyEnchantmentPacket(id.toString(), enchantLevel));
                if (f_96541_ != null && f_96541_.f_91074_ != null) {
                    f_96541_.f_91074_.m_5496_(SoundEvents.f_11671_, 1.0F, 1.0F);
                }
                m_7379_();
            }
        }).m_252987_(startX + 175, startY + 140, 55, 20).m_253136_());
    }

    /**
     * Rebuilds enchantments case-insensitively from allEnchantments, matching the query against
     * either the translated display name or the raw id string. An empty query matches every entry,
     * because contains("") is true.
     */
    private void updateFilter(String query) {
        String lowerQuery = query.toLowerCase();
        enchantments.clear();
        for (ResourceLocation id : allEnchantments) {
            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(id);
            // If the registry gives no Enchantment for an id, the id string serves as the name, so
            // the entry stays searchable.
            String name = ench != null ? Component.m_237115_(ench.m_44704_()).getString().toLowerCase() : id.toString().toLowerCase();
            if (name.contains(lowerQuery) || id.toString().toLowerCase().contains(lowerQuery)) {
                enchantments.add(id);
            }
        }
        // The old page may lie beyond the shorter list, and the old index would point at a
        // different entry, so both are reset.
        page = 0;
        selectedIndex = -1;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int startX = (this.f_96543_ - 240) / 2;
        int startY = (this.f_96544_ - 180) / 2;
        int listX = startX + 10;
        int listY = startY + 36;

        // Hit testing repeats the drawing geometry: rows 15 pixels apart starting 36 below the
        // panel top, 150 wide, limited to the rows that exist on this page.
        for (int i = 0; i < ITEMS_PER_PAGE; i++) {
            // Maps a visible row to a list position; for example, page 2 row 3 gives 2 * 7 + 3 =
            // 17.
            int globalIndex = page * ITEMS_PER_PAGE + i;
            if (globalIndex >= enchantments.size()) break;

            int yPos = listY + (i * 15);
            // Edges are inclusive, so a y exactly on the border between two rows selects the upper
            // one, since the loop returns on its first match.
            if (mouseX >= listX && mouseX <= listX + 150 && mouseY >= yPos && mouseY <= yPos + 15) {
                selectedIndex = globalIndex;
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12490_.get(), 1.0F, 1.5F);
                }
                return true;
            }
        }
        // Clicks outside the list rows pass on to super, which lets the buttons and the search box
        // receive them.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        int startX = (this.f_96543_ - 240) / 2;
        int startY = (this.f_96544_ - 180) / 2;

        // Panel de fondo
        g.m_280509_(startX, startY, startX + 240, startY + 180, 0xEE000000);
        // Header strip drawn over the top 20 pixels of the dark panel.
        g.m_280509_(startX, startY, startX + 240, startY + 20, 0xFF003300);
        g.m_280137_(this.f_96547_, "§aSELECTOR DE CÓDIGO (Encantamientos)", this.f_96543_ / 2, startY + 6, 0xFFFFFF);

        int listX = startX + 10;
        int listY = startY + 36;

        // Lista de encantamientos
        for (int i = 0; i < ITEMS_PER_PAGE; i++) {
            int globalIndex = page * ITEMS_PER_PAGE + i;
            if (globalIndex >= enchantments.size()) break;

            ResourceLocation id = enchantments.get(globalIndex);
            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(id);
            String name = ench != null ? Component.m_237115_(ench.m_44704_()).getString() : id.toString();
            int yPos = listY + (i * 15);

            // The selected row gets a green fill and a "> " prefix; other rows get a grey fill
            // only while the mouse is over them.
            if (globalIndex == selectedIndex) {
                g.m_280509_(listX, yPos, listX + 150, yPos + 14, 0xFF005500);
                g.m_280056_(this.f_96547_, "§a> " + name, listX + 2, yPos + 3, 0xFFFFFF, false);
            } else {
                boolean hovering = mouseX >= listX && mouseX <= listX + 150 && mouseY >= yPos && mouseY <= yPos + 15;
                if (hovering) {
                    g.m_280509_(listX, yPos, listX + 150, yPos + 14, 0xFF222222);
                }
                g.m_280056_(this.f_96547_, "§7" + name, listX + 5, yPos + 3, 0xFFFFFF, false);
            }
        }

        // Page count rounds up; for example, 15 items / 7 gives 3 pages.
        int maxPages = (int) Math.ceil((double) enchantments.size() / ITEMS_PER_PAGE);
        g.m_280137_(this.f_96547_, "§8Pág " + (page + 1) + "/" + maxPages, startX + 85, startY + 146, 0xFFFFFF);

        // Info de nivel
        g.m_280137_(this.f_96547_, "§7Nivel máx:", startX + 202, startY + 28, 0xFFFFFF);
        g.m_280137_(this.f_96547_, "§8" + maxEnchantLevel, startX + 202, startY + 37, 0xFFFFFF);
        g.m_280137_(this.f_96547_, "§7Nivel:", startX + 202, startY + 55, 0xFFFFFF);
        g.m_280137_(this.f_96547_, "§a" + enchantLevel, startX + 202, startY + 75, 0xFFFFFF);

        // super is called last, so the added widgets are drawn on top of the panel and the list.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
