// Stand-in for Minecraft's EntityDataSerializer (not the real class): marks the value type of a synched field; nothing is sent.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default T m_7020_(T value) { return value; }
}
