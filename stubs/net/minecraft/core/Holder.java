// Stand-in for Minecraft's Holder (not the real class): wraps a registered value; Forge adds get().
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    default T get() { return m_203334_(); }

    record Reference<T>(T value) implements Holder<T> {
        @Override public T m_203334_() { return value; }
    }
}
