// Stand-in for Forge's IEventBus (not the real class): listeners by annotation or consumer.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    boolean post(Event event);
}
