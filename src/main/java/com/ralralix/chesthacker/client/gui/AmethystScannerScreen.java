package com.ralralix.chesthacker.client.gui;

import com.ralralix.chesthacker.network.AmethystUpdatePacket;
import com.ralralix.chesthacker.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Lists ore-like block items. Picking one stores its registry id as "amethyst_target" on the tool,
 * tells the server, and opens the terminal.
 */
public class AmethystScannerScreen extends Screen {
    private final int range;
    private final ItemStack toolStack;
    private EditBox searchBox;
    
    // Storage
    private List<Item> allItems = new ArrayList<>();
    private List<Item> filteredItems = new ArrayList<>();
    
    // Pagination
    private int page = 0;
    private static final int ITEMS_PER_PAGE = 24;
    
    /**
     * Holds the registry id string, compared with ItemStack ids in render. Empty means no target
     * and shows "Ninguno".
     */
    private String currentTarget = "";

    public AmethystScannerScreen(int range, ItemStack toolStack) {
        super(Component.m_237113_("Escáner de Materiales (Amethyst)"));
        this.range = range;
        this.toolStack = toolStack;
        
        // Cargar objetivos actuales del NBT
        if (toolStack.m_41782_() && toolStack.m_41783_().m_128441_("amethyst_target")) {
            // Read once when the screen is built. A selection made on this screen switches screens
            // instead of updating this field.
            currentTarget = toolStack.m_41783_().m_128461_("amethyst_target");
        }

        // Load all items from ForgeRegistry ONCE
        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof BlockItem) {
                ItemStack stack = item.m_7968_();
                
                // Check Forge Ore tag (preferred), OR fallback to string name
                boolean isOre = false;
                // Any exception from the tag check leaves isOre false, so the name test below
                // still decides.
                try {
                    isOre = stack.m_204117_(Tags.Items.ORES);
                } catch (Exception e) {
                    // Ignore
                }
                
                ResourceLocation loc = ForgeRegistries.ITEMS.getKey(item);
                if (loc != null) {
                    String path = loc.m_135815_().toLowerCase();
                    // This is a substring rule, so any path containing "ore" qualifies. A raw
                    // block needs both "raw_" and "block" in its path.
                    if (path.contains("ore") || path.contains("debris") || (path.contains("raw_") && path.contains("block"))) {
                        isOre = true;
                    }
                }
                
                if (isOre) {
                    allItems.add(item);
                }
            }
        }
        
        // With no filter yet, the first page shows every collected item.
        filteredItems.addAll(allItems);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int startY = 40;

        // Search Box
        searchBox = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, startY, 200, 20, Component.m_237113_("Buscar Mineral o Ítem..."));
        // Every edit of the text re-filters and rebuilds the grid.
        searchBox.m_94151_(this::updateSearch);
        this.m_142416_(searchBox);

        // Volver Button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Volver"), btn -> {
            Minecraft.m_91087_().m_91152_(new MineralPickerScreen(range, toolStack));
        }).m_252987_((f_96543_ - 100) / 2, f_96544_ - 30, 100, 20).m_253136_());

        // buildGrid clears all widgets and adds the search box and Back again, so the Back button
        // added above is replaced at once.
        buildGrid();
    }

    private void updateSearch(String query) {
        filteredItems.clear();
        String q = query.toLowerCase();
        for (Item item : allItems) {
            ResourceLocation regName = ForgeRegistries.ITEMS.getKey(item);
            String name = item.m_41466_().getString().toLowerCase();
            // Matches the lowercased full id (namespace:path) or the display name. An empty query
            // matches everything.
            if ((regName != null && regName.toString().toLowerCase().contains(q)) || name.contains(q)) {
                filteredItems.add(item);
            }
        }
        // Back to the first page, so a shorter result never leaves the page past the end.
        page = 0;
        buildGrid();
    }

    private void buildGrid() {
        // Removing every widget also removes the search box. The same EditBox is added back, so
        // its text and responder survive.
        this.m_169413_();
        this.m_142416_(searchBox);
        
        this.m_142416_(Button.m_253074_(Component.m_237113_("Volver"), btn -> {
            Minecraft.m_91087_().m_91152_(new MineralPickerScreen(range, toolStack));
        }).m_252987_((f_96543_ - 100) / 2, f_96544_ - 30, 100, 20).m_253136_());

        // Returning here skips the clamp, because totalPages would be 0 and page would fall to -1.
        if (filteredItems.isEmpty()) return;

        // For example, 50 items at 24 per page give 3 pages, and the last page holds 2 items.
        int totalPages = (int) Math.ceil((double) filteredItems.size() / ITEMS_PER_PAGE);
        // The upper clamp runs first, so page always ends within 0 to totalPages-1.
        if (page >= totalPages) page = totalPages - 1;
        if (page < 0) page = 0;

        int cols = 6;
        int btnW = 24;
        int btnH = 24;
        int gap = 5;

        // 6*24 + 5*5 = 169 px wide, centred on the screen.
        int totalW = cols * btnW + (cols - 1) * gap;
        int startX = (this.f_96543_ - totalW) / 2;
        int startY = 70;

        int startIndex = page * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, filteredItems.size());

        int col = 0;
        int row = 0;

        for (int i = startIndex; i < endIndex; i++) {
            Item item = filteredItems.get(i);
            ResourceLocation regName = ForgeRegistries.ITEMS.getKey(item);
            // An unregistered item gives "", and clicking it would send an empty target.
            String itemId = regName != null ? regName.toString() : "";
            
            int bx = startX + col * (btnW + gap);
            int by = startY + row * (btnH + gap);

            // The label is empty because render draws the icon into the same cell. The cell
            // geometry here must match render.
            Button btn = Button.m_253074_(Component.m_237113_(""), b -> {
                // Select Target
                NetworkHandler.INSTANCE.sendToServer(new AmethystUpdatePacket(itemId));
                // The local stack is written too, so the next screen sees the new target straight
                // away.
                toolStack.m_41784_().m_128359_("amethyst_target", itemId);
                // Open the hacker terminal
                Minecraft.m_91087_().m_91152_(new HackerTerminalScreen(range, toolStack));
            }).m_252987_(bx, by, btnW, btnH).m_253136_();
            
            this.m_142416_(btn);

            col++;
            if (col >= cols) {
                col = 0;
                row++;
            }
        }

        // Pagination
        if (page > 0) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("<"), btn -> {
                page--;
                buildGrid();
            }).m_252987_(startX - 25, startY + (4 * (btnH + gap)) / 2, 20, 20).m_253136_());
        }
        if (page < totalPages - 1) {
            this.m_142416_(Button.m_253074_(Component.m_237113_(">"), btn -> {
                page++;
                buildGrid();
            }).m_252987_(startX + totalW + 5, startY + (4 * (btnH + gap)) / 2, 20, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Background and text come first, then widgets through super, then icons, so the icons are
        // drawn over the buttons.
        this.m_280273_(g);
        
        // Title (y = 15)
        g.m_280137_(this.f_96547_, "§d♦ §5ESCÁNER DE MATERIALES (AMETHYST) §d♦", this.f_96543_ / 2, 15, 0xFFFFFFFF);
        
        // Current target info (y = 28)
        if (!currentTarget.isEmpty()) {
            g.m_280137_(this.f_96547_, "Último objetivo escaneado: §e" + currentTarget, this.f_96543_ / 2, 28, 0xFFFFFFFF);
        } else {
            g.m_280137_(this.f_96547_, "Último objetivo escaneado: §7Ninguno", this.f_96543_ / 2, 28, 0xFFFFFFFF);
        }

        super.m_88315_(g, mouseX, mouseY, partialTick);

        // These must mirror buildGrid, or the icons and hover boxes drift off their buttons.
        int cols = 6;
        int btnW = 24;
        int btnH = 24;
        int gap = 5;

        int totalW = cols * btnW + (cols - 1) * gap;
        int startX = (this.f_96543_ - totalW) / 2;
        int startY = 70;

        // Render does not clamp page and relies on buildGrid having done so. An empty list gives
        // 0..0, and nothing is drawn.
        int startIndex = page * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, filteredItems.size());

        int col = 0;
        int row = 0;

        // Pass 1: Render Items
        for (int i = startIndex; i < endIndex; i++) {
            Item item = filteredItems.get(i);
            int bx = startX + col * (btnW + gap);
            int by = startY + row * (btnH + gap);
            
            // An inset of 4 centres the 16 px icon in its 24 px cell.
            g.m_280480_(new ItemStack(item), bx + 4, by + 4);
            
            ResourceLocation regName = ForgeRegistries.ITEMS.getKey(item);
            if (regName != null && regName.toString().equals(currentTarget)) {
                // The 0x44 alpha keeps the icon visible under the tint.
                g.m_280509_(bx, by, bx + btnW, by + btnH, 0x44FF00FF); // Magenta shade to indicate selection
            }

            col++;
            if (col >= cols) {
                col = 0;
                row++;
            }
        }

        // Pass 2: Render Tooltips explicitly (must be after items)
        col = 0;
        row = 0;
        for (int i = startIndex; i < endIndex; i++) {
            int bx = startX + col * (btnW + gap);
            int by = startY + row * (btnH + gap);
             // Half-open bounds, together with the 5 px gap, mean at most one cell matches.
             if (mouseX >= bx && mouseX < bx + btnW && mouseY >= by && mouseY < by + btnH) {
                 Item item = filteredItems.get(i);
                 g.m_280153_(this.f_96547_, new ItemStack(item), mouseX, mouseY);
             }
             col++;
             if (col >= cols) {
                 col = 0;
                 row++;
             }
        }
    }
}
