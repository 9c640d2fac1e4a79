// Stand-in for Minecraft's DimensionDataStorage (not the real class): a level's saved data by name, kept in memory.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();

    // Stand-in constructor: the real one takes the data folder and a DataFixer.
    public DimensionDataStorage() { }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> factory.get());
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> loader, String name) { return (T) cache.get(name); }
}
