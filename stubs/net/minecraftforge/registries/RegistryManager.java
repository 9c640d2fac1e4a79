// Stand-in for Forge's RegistryManager (not the real class): every registry by its key, in the order made; other keys (creative tabs) get one on first use.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceKey<?>, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    <V> ForgeRegistry<V> create(ResourceKey<Registry<V>> key, String holderClass) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(key, holderClass);
        registries.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistries.init();
        ForgeRegistry<V> registry = (ForgeRegistry<V>) registries.get(key);
        return registry != null ? registry : create((ResourceKey<Registry<V>>) key, null);
    }

    // Stand-in: all registries in the order they were made (blocks, items, the others, then creative tabs).
    public List<ForgeRegistry<?>> registries() {
        ForgeRegistries.init();
        return List.copyOf(registries.values());
    }
}
