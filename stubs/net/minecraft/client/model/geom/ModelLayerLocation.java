// Stand-in for Minecraft's ModelLayerLocation (not the real class): a marker.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}
