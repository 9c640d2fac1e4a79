// Stand-in for Minecraft's IronGolemRenderer (not the real class): draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;

public class IronGolemRenderer extends EntityRenderer<IronGolem> {
    public IronGolemRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override public ResourceLocation m_5478_(IronGolem entity) { return null; }
}
