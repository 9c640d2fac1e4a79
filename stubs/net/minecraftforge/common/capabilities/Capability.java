// Stand-in for Forge's Capability (not the real class): a kind of capability, compared by identity.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
