/*
 * Runs a five-offer trade screen tied to a SecurityAnalystEntity. The client-side factory builds
 * the menu from an entity id read from extra buffer data. Slot 0 of a two-slot container holds the
 * payment and slot 1 holds a preview stack of the selected offer's result, refreshed by
 * updateResultSlot whenever the selection changes. attemptTrade takes the cost from slot 0 and
 * hands the result straight to the player. On close, only the payment is returned to the player.
 */
package com.ralralix.chesthacker.menu;

import com.ralralix.chesthacker.entity.SecurityAnalystEntity;
import com.ralralix.chesthacker.item.ModItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SecurityAnalystMenu extends AbstractContainerMenu {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "chesthacker");

    /**
     * The factory reads an int id from the buffer and looks it up in the player's level. If that
     * finds no SecurityAnalystEntity, the menu gets a null analyst, so attemptTrade returns false
     * and m_6875_ fails.
     */
    public static final RegistryObject<MenuType<SecurityAnalystMenu>> SECURITY_ANALYST_MENU =
            MENU_TYPES.register("security_analyst_menu",
                    () -> IForgeMenuType.create((windowId, inv, data) -> new SecurityAnalystMenu(windowId, inv,
                            inv.f_35978_.m_9236_().m_6815_(data.readInt()) instanceof SecurityAnalystEntity analyst ? analyst : null)));

    private final SecurityAnalystEntity analyst;
    /**
     * Index 0 is the payment and index 1 is the result preview.
     */
    private final SimpleContainer tradeContainer = new SimpleContainer(2);

    // 5 Trade Offers
    private static TradeOffer[] TRADES_CACHE = null;
    /**
     * The table is built on the first call and reused afterwards. Because the field is static,
     * every menu instance shares the same array, so selectedTrade indices mean the same offer
     * everywhere.
     */
    private static TradeOffer[] getTradeTable() {
        if (TRADES_CACHE == null) {
            TRADES_CACHE = new TradeOffer[] {
                new TradeOffer(Items.f_42616_, 3, ModItems.ANTIVIRUS_ITEM.get(), 1),
                new TradeOffer(Items.f_42616_, 5, ModItems.NEURAL_OVERRIDE_ITEM.get(), 2),
                new TradeOffer(Items.f_42616_, 8, ModItems.CYBER_HOUND_CORE_ITEM.get(), 1),
                new TradeOffer(Items.f_42616_, 8, ModItems.DRONE_CONTROLLER_ITEM.get(), 1),
                new TradeOffer(Items.f_42616_, 10, ModItems.CYBER_HELMET.get(), 1)
            };
        }
        return TRADES_CACHE;
    }

    // Current selected trade index
    private int selectedTrade = 0;

    /**
     * The trade slots must be added first so that menu slots 0 and 1 map to tradeContainer 0 and
     * 1. The 27 main inventory slots follow as menu indices 2 to 28, then the 9 hotbar slots as 29
     * to 37.
     */
    public SecurityAnalystMenu(int windowId, Inventory playerInventory, SecurityAnalystEntity analyst) {
        super(SECURITY_ANALYST_MENU.get(), windowId);
        this.analyst = analyst;

        // Payment slot (cost item of the selected trade)
        this.m_38897_(new Slot(tradeContainer, 0, 128, 134) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // selectedTrade is read when the check runs, so a payment placed under an earlier
                // offer stays in slot 0 after the selection changes; attemptTrade checks the item
                // again.
                TradeOffer current = getTradeTable()[selectedTrade];
                return stack.m_150930_(current.costItem);
            }
        });
        // Result slot
        this.m_38897_(new Slot(tradeContainer, 1, 168, 134) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }

            // It only shows the selected offer; attemptTrade gives the result.
            @Override
            public boolean m_8010_(Player player) { return false; }
        });

        // Player Inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index col + row * 9 + 9 skips the nine hotbar indices. For example,
                // row 1, col 2 is inventory index 20, drawn at x 185, y 176.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 149 + col * 18, 158 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit one row below the grid: the grid ends at 158 + 3 * 18 =
            // 212, and y 216 leaves a 4-pixel gap.
            this.m_38897_(new Slot(playerInventory, col, 149 + col * 18, 216));
        }

        // Fills the preview for the default offer 0 so a result shows before any selection is
        // made.
        updateResultSlot();
    }

    public TradeOffer[] getTrades() { return getTradeTable(); }
    public int getSelectedTrade() { return selectedTrade; }

    public void selectTrade(int index) {
        TradeOffer[] trades = getTradeTable();
        // Negative or too-large indices are ignored and leave both the selection and the preview
        // unchanged.
        if (index >= 0 && index < trades.length) {
            this.selectedTrade = index;
            updateResultSlot();
        }
    }

    private void updateResultSlot() {
        TradeOffer offer = getTradeTable()[selectedTrade];
        // Replaces slot 1 with a new stack each time; selecting index 1, for example, shows a
        // stack of 2 of that offer's result item.
        tradeContainer.m_6836_(1, new ItemStack(offer.resultItem, offer.resultAmount));
    }

    public boolean attemptTrade(Player player) {
        // A menu built without an analyst can never complete a trade.
        if (analyst == null) return false;
        TradeOffer offer = getTradeTable()[selectedTrade];
        ItemStack costStack = tradeContainer.m_8020_(0);

        // Has the trade item?
        if (costStack.m_41720_() != offer.costItem || costStack.m_41613_() < offer.costAmount) return false;

        costStack.m_41774_(offer.costAmount);

        // Give result
        player.m_36356_(new ItemStack(offer.resultItem, offer.resultAmount));
        // The result is granted whatever the level's f_46443_ flag is, but the analyst's sound
        // plays only when that flag is false.
        if (!player.m_9236_().f_46443_) {
            analyst.m_5496_(SoundEvents.f_12509_, 1f, 1f);
        }
        return true;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Valid only while the analyst is non-null, passes m_6084_, and has an m_20270_ to the
        // player below 8.0.
        return analyst != null && analyst.m_6084_() && analyst.m_20270_(player) < 8.0;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The payment goes back to the player, the result preview does not.
        tradeContainer.m_8016_(1);
        this.m_150411_(player, tradeContainer);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    /**
     * costAmount of costItem buys resultAmount of resultItem.
     */
    public record TradeOffer(Item costItem, int costAmount, Item resultItem, int resultAmount) {}
}
