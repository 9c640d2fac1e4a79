// Stand-in for Minecraft's Packet (not the real class): a marker for what a listener receives.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
