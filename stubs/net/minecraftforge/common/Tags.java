// Stand-in for Forge's Tags (not the real class): the forge item tags the mod reads; members are added by whoever registers them.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> ORES = TagKey.create(new ResourceLocation("forge", "ores"));
    }
}
