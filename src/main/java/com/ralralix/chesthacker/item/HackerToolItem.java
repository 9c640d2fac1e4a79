package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.client.ClientScreens;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * The hacker tool of every tier. Its range is the scan radius and the enchantment level cap; using it
 * opens the hub (MineralPickerScreen) on the client.
 */
public class HackerToolItem extends Item {
    private final int range;

    public HackerToolItem(Properties properties, int range) {
        super(properties);
        this.range = range;
    }

    public int getRange() {
        return range;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScreens.openMineralPicker(range, stack));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
