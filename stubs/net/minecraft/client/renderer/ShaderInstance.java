// Stand-in for Minecraft's ShaderInstance (not the real class): a marker.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
