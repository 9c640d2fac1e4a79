// Stand-in for Forge's ModLoader (not the real class): constructs a @Mod class as Forge does and fires its loading events.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

public final class ModLoader {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    // Loads a mod once per JVM: constructs it with its mod bus in the context, registers the @Mod.EventBusSubscriber
    // classes of its package for this side on their bus, fires RegisterEvent per registry (in RegistryManager's
    // order), EntityAttributeCreationEvent (into DefaultAttributes), FMLCommonSetupEvent and, on a client,
    // EntityRenderersEvent.RegisterRenderers.
    @SuppressWarnings("unchecked")
    public static <T> T load(Class<T> modClass) throws Exception {
        if (instances.containsKey(modClass)) return (T) instances.get(modClass);
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        T instance = modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : subscribers(modClass)) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(s.value()).contains(FMLEnvironment.dist))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.registries()) modBus.post(new RegisterEvent(registry));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers());
        instances.put(modClass, instance);
        return instance;
    }

    // Classes under the mod's package (in its classes directory) with @Mod.EventBusSubscriber.
    private static List<Class<?>> subscribers(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('/', '.');
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) out.add(c);
            }
        }
        return out;
    }

    // Stand-in: what a mod registered, registry name -> ids in registration order.
    public static Map<ResourceLocation, List<ResourceLocation>> registeredIds(String modId) {
        Map<ResourceLocation, List<ResourceLocation>> out = new LinkedHashMap<>();
        for (ForgeRegistry<?> r : RegistryManager.ACTIVE.registries()) {
            List<ResourceLocation> ids = r.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).toList();
            if (!ids.isEmpty()) out.put(r.getRegistryKey().m_135782_(), ids);
        }
        return out;
    }
}
