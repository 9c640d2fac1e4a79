// Stand-in for Forge's ModLoader (not the real class): constructs a @Mod class as Forge does and fires its loading events.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public final class ModLoader {
    private static final Map<Class<?>, Object> instances = new HashMap<>();
    private static final Map<String, IEventBus> modBuses = new HashMap<>();

    // Loads a mod once per JVM: constructs it with its mod bus in the context, registers the @Mod.EventBusSubscriber
    // classes of its package, fires RegisterEvent per registry (blocks, items, others, creative tabs last),
    // EntityAttributeCreationEvent (into DefaultAttributes), FMLCommonSetupEvent, FMLClientSetupEvent.
    @SuppressWarnings("unchecked")
    public static synchronized <T> T load(Class<T> modClass) throws Exception {
        if (instances.containsKey(modClass)) return (T) instances.get(modClass);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass.getName() + " has no @Mod annotation");
        IEventBus modBus = new EventBus();
        modBuses.put(mod.value(), modBus);
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        T instance;
        try {
            instance = modClass.getDeclaredConstructor().newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof Exception x ? x : e;
        }
        for (Class<?> c : subscribers(modClass, mod.value()))
            (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        for (ForgeRegistry<?> registry : registrationOrder()) modBus.post(new RegisterEvent(registry));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        modBus.post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist.isClient()) modBus.post(new FMLClientSetupEvent());
        instances.put(modClass, instance);
        return instance;
    }

    private static List<ForgeRegistry<?>> registrationOrder() {
        List<ForgeRegistry<?>> order = RegistryManager.ACTIVE.registries();
        List<ResourceLocation> first = List.of(Registries.f_256747_.m_135782_(), Registries.f_256913_.m_135782_());
        order.sort(Comparator.comparingInt(r -> first.contains(r.getRegistryName()) ? first.indexOf(r.getRegistryName()) - 2
                : r.getRegistryName().equals(Registries.f_279569_.m_135782_()) ? 1 : 0));
        return order;
    }

    // Classes under the mod's package (in its classes directory) with @Mod.EventBusSubscriber for this mod and dist.
    private static List<Class<?>> subscribers(Class<?> modClass, String modId) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path dir = root.resolve(modClass.getPackageName().replace('.', '/'));
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('\\', '/').replace('/', '.');
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) out.add(c);
            }
        }
        return out;
    }

    // Stand-in: the mod event bus of a loaded mod (null before load).
    public static synchronized IEventBus modEventBus(String modId) { return modBuses.get(modId); }

    // Stand-in: what a mod registered, registry name -> ids in registration order, registries in firing order.
    public static Map<ResourceLocation, List<ResourceLocation>> registeredIds(String modId) {
        Map<ResourceLocation, List<ResourceLocation>> out = new LinkedHashMap<>();
        for (ForgeRegistry<?> r : registrationOrder()) {
            List<ResourceLocation> ids = r.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).toList();
            if (!ids.isEmpty()) out.put(r.getRegistryName(), ids);
        }
        return out;
    }
}
