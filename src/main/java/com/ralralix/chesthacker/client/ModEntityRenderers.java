/*
 * Registers client renderers for thirteen of the mod's entity types when Forge fires the renderer
 * registration event on the mod bus. Eleven mob types share one humanoid player-model renderer
 * whose texture is always the Steve skin. The nexus guardian reuses the iron golem renderer, and
 * the worm projectile gets a renderer that draws nothing.
 */
package com.ralralix.chesthacker.client;

import com.ralralix.chesthacker.entity.ModEntities;

import java.util.List;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.IronGolemRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renderers for every entity type, from the game's own: the hackers and analysts are drawn as players in
 * the default Steve skin, the nexus guardian as an iron golem, and the worm projectile not at all.
 */
@Mod.EventBusSubscriber(modid = "chesthacker", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {
    /**
     * A texture path with no namespace, so it resolves under minecraft.
     */
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/player/wide/steve.png");

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The explicit type argument lets List.of hold the differently typed EntityType values
        // under one element type.
        for (EntityType<? extends Mob> type : List.<EntityType<? extends Mob>>of(ModEntities.TRACKER_MERCENARY.get(),
                ModEntities.DATA_THIEF.get(), ModEntities.SCRIPT_KIDDIE.get(), ModEntities.RANSOMWARE_DISTRIBUTOR.get(),
                ModEntities.BOTMASTER.get(), ModEntities.CYBER_ASSASSIN.get(), ModEntities.ANARCHIST_CODER.get(),
                ModEntities.SOCIAL_ENGINEER.get(), ModEntities.SECURITY_ANALYST.get(), ModEntities.DIGITAL_FORENSIC.get(),
                ModEntities.PENTESTER.get())) {
            // Going through the generic helper binds each type's own T, which
            // registerEntityRenderer needs so that the renderer matches the type.
            humanoid(event, type);
        }
        // This only compiles because NEXUS_GUARDIAN's entity type fits the entity type
        // IronGolemRenderer draws.
        event.registerEntityRenderer(ModEntities.NEXUS_GUARDIAN.get(), IronGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.WORM_PROJECTILE.get(), NoopRenderer::new);
    }

    private static <T extends Mob> void humanoid(EntityRenderersEvent.RegisterRenderers event, EntityType<T> type) {
        // An anonymous subclass overrides m_5478_ so that every instance gets STEVE. The
        // PlayerModel is baked from the f_171162_ layer with false as its flag, and 0.5F is the
        // shadow radius.
        event.registerEntityRenderer(type, context -> new HumanoidMobRenderer<T, PlayerModel<T>>(context,
                new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F) {
            @Override
            public ResourceLocation m_5478_(T entity) {
                return STEVE;
            }
        });
    }
}
