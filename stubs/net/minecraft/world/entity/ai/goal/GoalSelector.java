// Stand-in for Minecraft's GoalSelector (not the real class): goals by priority; tick() stops goals that can't
// continue, starts usable ones whose flags are free (or held by a lower-priority interruptible goal), and ticks
// the running ones, as the game does.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<Entry> goals = new LinkedHashSet<>();
    private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        boolean replaceableBy(Entry other) { return goal.m_6767_() && other.priority < priority; }

        void stop() {
            if (running) {
                running = false;
                goal.m_8041_();
            }
        }
    }

    // Stand-in constructor: the real one takes a profiler supplier.
    public GoalSelector() { }

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void m_25363_(Goal goal) {
        for (Entry e : goals) if (e.goal == goal) release(e);
        goals.removeIf(e -> e.goal == goal);
    }

    private void release(Entry e) {
        e.stop();
        lockedFlags.values().removeIf(holder -> holder == e);
    }

    public void m_25373_() {
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running && !e.goal.m_8045_()) release(e);
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running || !goals.contains(e)) continue;
            boolean free = true;
            for (Goal.Flag flag : e.goal.m_7684_()) {
                Entry holder = lockedFlags.get(flag);
                if (holder != null && !holder.replaceableBy(e)) { free = false; break; }
            }
            if (!free || !e.goal.m_8036_()) continue;
            for (Goal.Flag flag : e.goal.m_7684_()) {
                Entry holder = lockedFlags.get(flag);
                if (holder != null) release(holder);
                lockedFlags.put(flag, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : new ArrayList<>(goals)) {
            if (e.running) e.goal.m_8037_();
        }
    }

    // Stand-in helpers: every goal added, and the ones running now.
    public List<Goal> goals() { return goals.stream().map(e -> e.goal).toList(); }
    public List<Goal> runningGoals() { return goals.stream().filter(e -> e.running).map(e -> e.goal).toList(); }
}
