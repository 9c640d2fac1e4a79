// Stand-in for Minecraft's ClientLevel (not the real class): the client's level; records local sounds. Built on a server
// level it reads that level's blocks, block entities, entities and time (standing in for the game's sync), with the
// client's own player in place of its server player.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    private final Level mirrored;
    public final List<SoundEvent> localSounds = new ArrayList<>();

    // Stand-in constructor: the real one takes the connection, level data, dimension and renderers.
    public ClientLevel(Level mirrored) { super(true); this.mirrored = mirrored; }

    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        localSounds.add(sound);
    }

    private Entity client(Entity e) {
        Minecraft mc = Minecraft.m_91087_();
        return e != null && e == mc.serverPlayer && mc.f_91074_ != null ? mc.f_91074_ : e;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return mirrored.m_8055_(pos); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return mirrored.m_7702_(pos); }
    @Override @Nullable public Entity m_6815_(int id) { return client(mirrored.m_6815_(id)); }
    @Override public long m_46467_() { return mirrored.m_46467_(); }
    @Override public Map<BlockPos, BlockEntity> blockEntities() { return mirrored.blockEntities(); }

    @Override public Collection<Entity> entities() {
        return mirrored.entities().stream().map(this::client).toList();
    }

    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : mirrored.m_6443_(Entity.class, box, e -> true)) {
            Entity c = client(e);
            if (type.isInstance(c) && filter.test(type.cast(c))) found.add(type.cast(c));
        }
        return found;
    }

    @Override public List<? extends Player> m_6907_() {
        return mirrored.m_6907_().stream().map(p -> (Player) client(p)).toList();
    }
}
