// Stand-in for Forge's Capability (not the real class): a named kind of capability, compared by identity.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    private final String name;

    // Stand-in constructor: the real ones come from CapabilityManager.
    public Capability(String name) { this.name = name; }

    public String getName() { return name; }

    public boolean isRegistered() { return true; }

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? inst.cast() : LazyOptional.empty();
    }

    @Override public String toString() { return "Capability[" + name + "]"; }
}
