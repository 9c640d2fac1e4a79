// Stand-in for Minecraft's HumanoidModel (not the real class): no parts.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
