// Stand-in for Minecraft's TagKey (not the real class): a named tag that keeps its members itself.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<T> members) {
    public static <T> TagKey<T> create(ResourceLocation location) { return new TagKey<>(location, new HashSet<>()); }
}
