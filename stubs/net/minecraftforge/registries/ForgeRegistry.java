// Stand-in for Forge's ForgeRegistry (not the real class): a map that first loads its vanilla holder class.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final String holderClass;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private boolean booted;

    // holderClass (Items, Blocks...) registers the "minecraft:" entries in its static init; it is loaded on the
    // first lookup or the first non-vanilla registration, so vanilla entries come first.
    ForgeRegistry(ResourceKey<Registry<V>> key, String holderClass) {
        this.key = key;
        this.holderClass = holderClass;
    }

    private void boot() {
        if (booted || holderClass == null) return;
        booted = true;
        try {
            Class.forName(holderClass);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public void register(ResourceLocation id, V value) {
        if (!id.m_135827_().equals("minecraft")) boot();
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override public V getValue(ResourceLocation id) { boot(); return byId.get(id); }
    @Override public ResourceLocation getKey(V value) { boot(); return byValue.get(value); }
    @Override public Set<ResourceLocation> getKeys() { boot(); return byId.keySet(); }
    @Override public Iterator<V> iterator() { boot(); return byId.values().iterator(); }
}
