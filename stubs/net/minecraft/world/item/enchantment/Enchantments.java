// Stand-in for Minecraft's Enchantments (not the real class): registers a few vanilla enchantments as "minecraft:<name>".
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    static {
        String[] names = {"sharpness", "protection", "efficiency", "unbreaking", "fortune", "mending"};
        int[] maxLevels = {5, 4, 5, 3, 3, 1};
        for (int i = 0; i < names.length; i++) {
            ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(names[i]), new Enchantment(maxLevels[i]));
        }
    }
}
