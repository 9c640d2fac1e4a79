// Stand-in for Forge's LazyOptional (not the real class): a value resolved on first use, until invalidated.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return supplier != null && isValid; }

    public T orElse(T other) {
        if (!isPresent()) return other;
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }

    /**
     * Only clears the flag; Forge's version also runs the listeners added with addListener.
     */
    public void invalidate() { isValid = false; }
}
