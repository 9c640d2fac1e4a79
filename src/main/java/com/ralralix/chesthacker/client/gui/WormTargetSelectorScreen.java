/*
 * Searchable, paged grid of every registered item id except air, used to pick the worm's
 * extraction target. The id list is read and sorted once in the constructor. Each keystroke
 * filters it, returns to the first page and rebuilds the buttons. A pick is sent to the server and
 * written to the same stack that the reopened backdoor terminal receives.
 */
package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.network.ConfigWormTargetPacket;
import com.ralralix.chesthacker.network.NetworkHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Picks the worm's extraction target among the registered item ids (filtered by the search box).
 * The pick is sent with ConfigWormTargetPacket, written to the local tool's "worm_target" and the
 * backdoor terminal opens again.
 */
@OnlyIn(Dist.CLIENT)
public class WormTargetSelectorScreen extends Screen {
    /**
     * Eighteen ids per page, in three columns of 125-pixel cells and six rows.
     */
    private static final int COLS = 3, ROWS = 6;

    private final ItemStack toolStack;
    private final List<String> allIds;
    private List<String> filtered;
    private EditBox searchBox;
    private int page = 0;

    public WormTargetSelectorScreen(ItemStack toolStack) {
        super(Component.m_237113_("Objetivo del Worm"));
        this.toolStack = toolStack;
        // Ids are sorted as plain strings, so items group by namespace, and the list is built once
        // per screen instance, not on each m_7856_.
        this.allIds = ForgeRegistries.ITEMS.getKeys().stream().map(ResourceLocation::toString)
                .filter(id -> !id.equals("minecraft:air")).sorted().toList();
        // The full list shows until something is typed.
        this.filtered = allIds;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // A new box is made on each m_7856_ call, and buildGrid adds this same instance back after
        // clearing the widgets.
        searchBox = new EditBox(f_96547_, f_96543_ / 2 - 100, 30, 200, 20, Component.m_237113_("Buscar ítem..."));
        searchBox.m_94151_(q -> {
            // The lower-cased query is matched as a substring of the whole id, namespace included,
            // so typing minecraft matches every vanilla item.
            filtered = allIds.stream().filter(id -> id.contains(q.toLowerCase())).toList();
            // The page resets because the old page may not exist in the new result.
            page = 0;
            buildGrid();
        });
        buildGrid();
    }

    private void buildGrid() {
        m_169413_();
        // m_169413_ removes every widget, so the search box is added back to keep it on screen.
        m_142416_(searchBox);
        m_142416_(Button.m_253074_(Component.m_237113_("Volver"),
                b -> Minecraft.m_91087_().m_91152_(new BackdoorTerminalScreen(toolStack))
        ).m_252987_((f_96543_ - 100) / 2, f_96544_ - 30, 100, 20).m_253136_());

        int perPage = COLS * ROWS;
        // Ceiling division, so 40 matches at 18 per page give (40+17)/18 = 3 pages, and no matches
        // still give one page.
        int pages = Math.max(1, (filtered.size() + perPage - 1) / perPage);
        page = Math.min(page, pages - 1);
        // Centres the 375-pixel grid, so on a 427-pixel-wide screen the first column starts at x
        // 26.
        int startX = (f_96543_ - COLS * 125) / 2;
        for (int i = page * perPage; i < Math.min(filtered.size(), (page + 1) * perPage); i++) {
            String id = filtered.get(i);
            // cell / COLS gives the row and cell % COLS the column, so index 22 on page 1 is cell
            // 4, which is row 1, column 1.
            int cell = i % perPage;
            // The label drops the namespace, so ids with the same path in different namespaces
            // show the same text.
            m_142416_(Button.m_253074_(Component.m_237113_(id.substring(id.indexOf(':') + 1)), b -> {
                NetworkHandler.INSTANCE.sendToServer(new ConfigWormTargetPacket(id));
                // The local stack gets the choice as well, so the terminal opened next already
                // carries it without waiting for the server.
                toolStack.m_41784_().m_128359_("worm_target", id);
                Minecraft.m_91087_().m_91152_(new BackdoorTerminalScreen(toolStack));
            }).m_252987_(startX + (cell % COLS) * 125, 58 + (cell / COLS) * 22, 120, 20).m_253136_());
        }
        if (page > 0) {
            // The arrows sit beside the third row, at y 58 + 2*22 = 102.
            m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> { page--; buildGrid(); })
                    .m_252987_(startX - 25, 58 + 2 * 22, 20, 20).m_253136_());
        }
        if (page < pages - 1) {
            m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> { page++; buildGrid(); })
                    .m_252987_(startX + COLS * 125, 58 + 2 * 22, 20, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        g.m_280137_(f_96547_, "§2[⚛] §aOBJETIVO DE EXTRACCIÓN DEL WORM", f_96543_ / 2, 12, 0xFFFFFF);
        if (filtered.isEmpty()) {
            g.m_280137_(f_96547_, "§7Ningún ítem coincide con la búsqueda.", f_96543_ / 2, 80, 0xFFFFFF);
        }
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
