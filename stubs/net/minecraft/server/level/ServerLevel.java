// Stand-in for Minecraft's ServerLevel (not the real class): a server level of its MinecraftServer with saved data;
// tick() posts Forge's LevelTickEvent (start, end) around ticking entities and block entities, and advances time.
package net.minecraft.server.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    // Stand-in constructor: the real one takes the server, executor, storage, level data, dimension and more.
    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.addLevel(this);
    }

    @Override public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof ServerPlayer p) players.add(p);
        return players;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : entities()) if (e.m_20148_().equals(uuid)) return e;
        return null;
    }

    // No particles here; the real one returns how many players they were sent to.
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    // Stand-in: one level tick, as the server runs it.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
        gameTime++;
        for (Entity e : entities()) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        blockEntities().forEach((pos, be) -> tickBlockEntity(be));
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        if (be.m_58901_()) return;
        BlockState state = be.m_58900_();
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntityTicker<T> ticker = block.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
            if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
        }
    }
}
