// Stand-in for Minecraft's ClientGamePacketListener (not the real class): a marker.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
