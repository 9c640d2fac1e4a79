// Stand-in for Minecraft's ModelLayers (not the real class): the player layer only.
package net.minecraft.client.model.geom;

public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation();
}
