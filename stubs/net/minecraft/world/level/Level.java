// Stand-in for Minecraft's Level (not the real class): block states (air by default), block entities and entities kept in maps; setBlock makes and drops block entities and calls onPlace/onRemove as a chunk does.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    @Nullable public MinecraftServer m_7654_() { return null; }

    public BlockState m_8055_(BlockPos pos) { return blockStates.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * There is no build-height check here and no neighbour, shape or light updates, while
     * Minecraft's setBlock does these depending on the flags.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blockStates.remove(pos);
        else blockStates.put(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (old.m_155947_() && !old.m_60713_(state.m_60734_())) m_46747_(pos);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || !be.m_58903_().m_155262_(state)) {
                be = block.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            }
        }
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
        m_7260_(pos, old, state, 3);
        return true;
    }

    /**
     * The drop argument is ignored here, so nothing ever drops and there is no break event, while
     * Minecraft drops the block's loot when it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_46597_(pos, Blocks.f_50016_.m_49966_()); }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    /**
     * This is always true here, while Minecraft checks the build height and whether the chunk is
     * loaded.
     */
    public boolean m_46749_(BlockPos pos) { return true; }

    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity be) {
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
        be.m_142339_(this);
        be.m_6339_();
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /**
     * This always returns true here, and an entity with the same id replaces the one already
     * stored, while Minecraft can refuse an entity.
     */
    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity.m_19879_(), entity); }

    @Nullable public Entity m_6815_(int id) { return entities.get(id); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<? extends Player> m_6907_() { return entities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    /**
     * All three sound methods do nothing here, while Minecraft plays the sound or sends it to
     * nearby players.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }

    public DamageSources m_269111_() { return damageSources; }
    public long m_46467_() { return gameTime; }
    public WorldBorder m_6857_() { return worldBorder; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    public Collection<Entity> entities() { return List.copyOf(entities.values()); }
    public Map<BlockPos, BlockEntity> blockEntities() { return new LinkedHashMap<>(blockEntities); }
}
