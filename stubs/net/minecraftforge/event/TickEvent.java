// Stand-in for Forge's TickEvent (not the real class): start and end of a level or client tick.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(LogicalSide side, Phase phase) {
        this.side = side;
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(LogicalSide.CLIENT, phase); }
    }

    public static class LevelTickEvent extends TickEvent {
        public final Level level;

        public LevelTickEvent(LogicalSide side, Phase phase, Level level) {
            super(side, phase);
            this.level = level;
        }
    }
}
