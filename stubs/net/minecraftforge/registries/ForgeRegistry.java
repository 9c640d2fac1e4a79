// Stand-in for Forge's ForgeRegistry (not the real class): a map that first loads its vanilla holder class.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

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
            Class.forName(holderClass, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getRegistryName() { return key.m_135782_(); }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (!id.m_135827_().equals("minecraft")) boot();
        if (value == null || byId.containsKey(id) || byValue.containsKey(value))
            throw new IllegalStateException("Null or repeated registration " + id + " in " + getRegistryName());
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override public boolean containsKey(ResourceLocation id) { boot(); return byId.containsKey(id); }
    @Override public V getValue(ResourceLocation id) { boot(); return byId.get(id); }
    @Override public ResourceLocation getKey(V value) { boot(); return byValue.get(value); }
    @Override public Set<ResourceLocation> getKeys() { boot(); return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet())); }
    @Override public Collection<V> getValues() { boot(); return List.copyOf(byId.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
}
