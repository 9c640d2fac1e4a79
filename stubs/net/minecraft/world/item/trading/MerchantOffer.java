// Stand-in for Minecraft's MerchantOffer (not the real class): one trade, its cost, result and uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack cost, result;

    public MerchantOffer(ItemStack cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.cost = cost;
        this.result = result;
    }

    public ItemStack m_45352_() { return cost; }
    public ItemStack m_45368_() { return result; }
}
