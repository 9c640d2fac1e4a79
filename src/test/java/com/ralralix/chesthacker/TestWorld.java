package com.ralralix.chesthacker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.fml.ModLoader;

/**
 * Shared test fixture: loads the mod once, as Forge does, and gives each test a fresh server with its level.
 */
public class TestWorld {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();

    public TestWorld() {
        try {
            ModLoader.load(ChestHacker.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A server player in this level holding the given stack in the main hand. */
    public ServerPlayer player(String name, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** Connects the client as this player: packets sent to the server come from it. */
    public LocalPlayer client(ServerPlayer player) {
        return Minecraft.m_91087_().joinAs(player);
    }

    /** Places a vanilla chest holding the given stacks in its first slots. */
    public ChestBlockEntity chest(BlockPos pos, ItemStack... contents) {
        level.m_46597_(pos, Blocks.f_50087_.m_49966_());
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos);
        for (int i = 0; i < contents.length; i++) chest.m_6836_(i, contents[i]);
        return chest;
    }
}
