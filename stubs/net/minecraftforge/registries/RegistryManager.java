// Stand-in for Forge's RegistryManager (not the real class): every registry by its key; other keys (creative tabs) get one on first use.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceKey<?>, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    synchronized <V> ForgeRegistry<V> create(ResourceKey<Registry<V>> key, String holderClass) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(key, holderClass);
        registries.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public synchronized <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistries.init();
        ForgeRegistry<V> registry = (ForgeRegistry<V>) registries.get(key);
        return registry != null ? registry : create((ResourceKey<Registry<V>>) key, null);
    }

    // Stand-in: all registries in the order they were made.
    public synchronized List<ForgeRegistry<?>> registries() {
        ForgeRegistries.init();
        return new ArrayList<>(registries.values());
    }
}
