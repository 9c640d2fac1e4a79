// Stand-in for Forge's EventBus (not the real class): listeners called in order by post; a lambda is skipped for events its argument cast rejects.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    // A Class registers its static @SubscribeEvent methods, an object its instance ones.
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            listeners.add(new Listener(m.getParameterTypes()[0], event -> {
                try {
                    m.invoke(isClass ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(null, (Consumer<Event>) consumer)); }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            // Stops at a cancel; Forge also calls receiveCanceled listeners and orders by
            // priority.
            if (event.isCanceled()) break;
            if (l.type != null && !l.type.isInstance(event)) continue;
            try {
                l.call.accept(event);
            } catch (ClassCastException e) {
                if (l.type != null || !isArgumentCast(e)) throw e;
            }
        }
        return event.isCanceled();
    }

    private static boolean isArgumentCast(ClassCastException e) {
        for (StackTraceElement frame : e.getStackTrace())
            if (!frame.getClassName().contains("$$Lambda")) return frame.getClassName().equals(EventBus.class.getName());
        return false;
    }
}
