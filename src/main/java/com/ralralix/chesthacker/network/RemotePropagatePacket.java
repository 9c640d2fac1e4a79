package com.ralralix.chesthacker.network;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RemotePropagatePacket { // SKELETON
    public RemotePropagatePacket() { }
    public RemotePropagatePacket(BlockPos pos) { }
    public RemotePropagatePacket(FriendlyByteBuf buf) { }
    public void toBytes(FriendlyByteBuf buf) { }
    public boolean handle(Supplier<NetworkEvent.Context> supplier) { return true; }
}
