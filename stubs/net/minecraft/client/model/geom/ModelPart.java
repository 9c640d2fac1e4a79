// Stand-in for Minecraft's ModelPart (not the real class): no cubes.
package net.minecraft.client.model.geom;

public class ModelPart {
}
