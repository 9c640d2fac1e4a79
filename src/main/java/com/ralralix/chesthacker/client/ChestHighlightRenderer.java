/*
 * Client-side reveal effect. startRevealing fills static lists of blocks or mobs around the local
 * player and sets an end tick, and onRenderLevel draws their outlines each frame until that tick,
 * then clears the lists. Both methods share the lists, the colour and revealUntil, so a new call
 * replaces the previous reveal. friendlyOreName turns a registry id into a display name.
 */
package com.ralralix.chesthacker.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side scan started by a hack. For 15 seconds (300 game ticks) it outlines, within range of the
 * player: hostile mobs (upg_lapis), else the blocks of the amethyst target (upg_amethyst or upg_heart),
 * else every container. The tool's tags are read only during startRevealing.
 */
@Mod.EventBusSubscriber(modid = "chesthacker", value = Dist.CLIENT)
public class ChestHighlightRenderer {
    /**
     * Added to m_46467_ in startRevealing to get the end tick.
     */
    private static final int REVEAL_TICKS = 300;
    private static final List<BlockPos> revealedBlocks = new ArrayList<>();
    private static final List<LivingEntity> revealedMobs = new ArrayList<>();
    /**
     * One colour for every outline of the current reveal: gold for containers, red for mobs and
     * violet for ore blocks.
     */
    private static float[] colour = {1f, 0.8f, 0f};
    /**
     * Game tick at which outlines stop. It is zero until the first reveal, so nothing is drawn
     * before then.
     */
    private static long revealUntil;

    public static void startRevealing(int range, ItemStack tool) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a player and a level it returns before clearing, so any earlier reveal stays as
        // it was.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        Level level = mc.f_91073_;
        // A tool without tags is read through an empty tag instead, so no upgrade key is found.
        CompoundTag tag = tool.m_41782_() ? tool.m_41783_() : new CompoundTag();
        String target = tag.m_128461_("amethyst_target");
        revealedBlocks.clear();
        revealedMobs.clear();

        // upg_lapis takes priority over the ore and container modes, and only mobs are collected.
        if (tag.m_128471_("upg_lapis")) {
            colour = new float[]{1f, 0.2f, 0.2f};
            // The search box is the player's box grown by range on every side, and only Enemy
            // entities passing m_6084_ are kept.
            revealedMobs.addAll(level.m_6443_(LivingEntity.class, mc.f_91074_.m_20191_().m_82400_(range),
                    e -> e instanceof Enemy && e.m_6084_()));
        } else {
            // Ore mode needs one of the two upgrades and a real target. An empty target or
            // chests_only, which MineralPickerScreen sets for its chest terminal, falls back to
            // containers.
            boolean ore = (tag.m_128471_("upg_amethyst") || tag.m_128471_("upg_heart"))
                    && !target.isEmpty() && !target.equals("chests_only");
            colour = ore ? new float[]{0.8f, 0.3f, 1f} : new float[]{1f, 0.8f, 0f};
            BlockPos c = mc.f_91074_.m_20183_();
            // Scans a cube of side 2*range+1 around the player's block, so range 8 checks 17*17*17
            // = 4913 positions in this one call.
            for (int dx = -range; dx <= range; dx++) {
                for (int dy = -range; dy <= range; dy++) {
                    for (int dz = -range; dz <= range; dz++) {
                        BlockPos p = c.m_7918_(dx, dy, dz);
                        // In ore mode a position matches when its block's registry key as a
                        // string, such as minecraft:diamond_ore, equals the target. Otherwise it
                        // matches when its block entity counts as a container.
                        if (ore ? target.equals(String.valueOf(ForgeRegistries.BLOCKS.getKey(level.m_8055_(p).m_60734_())))
                                : isContainer(level.m_7702_(p))) {
                            revealedBlocks.add(p);
                        }
                    }
                }
            }
        }
        // The end tick counts from the current tick, so a call at tick 1000 shows outlines until
        // tick 1300, even when nothing was found.
        revealUntil = level.m_46467_() + REVEAL_TICKS;
    }

    private static boolean isContainer(BlockEntity be) {
        // A block entity counts if it is a Container or has an item handler capability, which
        // covers modded inventories too. A null block entity never counts.
        return be instanceof Container || (be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent());
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once per stage each frame, and drawing only at AFTER_TRANSLUCENT_BLOCKS
        // keeps it to one pass.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Minecraft mc = Minecraft.m_91087_();
        // After expiry, or with no level, the lists are emptied so they stop holding the scanned
        // entities.
        if (mc.f_91073_ == null || mc.f_91073_.m_46467_() >= revealUntil) {
            revealedBlocks.clear();
            revealedMobs.clear();
            return;
        }
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        // Drawn at once with the depth test off, so the outlines show through blocks (a render type's own
        // state would turn the depth test back on).
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder lines = Tesselator.m_85913_().m_85915_();
        lines.m_166779_(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.f_85815_);
        pose.m_85836_();
        // Outline vertices are in world coordinates, so the pose is shifted by minus the camera
        // position. The push and pop keep this shift out of later rendering.
        pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        for (BlockPos p : revealedBlocks) {
            LevelRenderer.m_109646_(pose, lines, new AABB(p), colour[0], colour[1], colour[2], 1f);
        }
        for (LivingEntity e : revealedMobs) {
            // Mobs that fail m_6084_ after the scan are skipped, and each box is read every frame,
            // so outlines follow movement.
            if (e.m_6084_()) LevelRenderer.m_109646_(pose, lines, e.m_20191_(), colour[0], colour[1], colour[2], 1f);
        }
        pose.m_85849_();
        // Ending the tesselator draws the whole batch before the depth test is turned back on.
        Tesselator.m_85913_().m_85914_();
        RenderSystem.enableDepthTest();
    }

    /** "minecraft:deepslate_diamond_ore" -> "Deepslate Diamond Ore". */
    public static String friendlyOreName(String id) {
        StringBuilder sb = new StringBuilder();
        // The namespace up to the first colon is dropped (the whole id is kept if there is no
        // colon, as indexOf gives -1). Empty pieces from doubled underscores are skipped, and each
        // word gets an upper-case first letter.
        for (String word : id.substring(id.indexOf(':') + 1).split("_")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }
}
