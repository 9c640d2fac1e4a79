// Stand-in for Forge's LazyOptional (not the real class): a value resolved on first use, until invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T resolved;
    private boolean isValid = true;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    private T getValue() {
        if (!isPresent()) return null;
        if (resolved == null) resolved = supplier.get();
        return resolved;
    }

    public boolean isPresent() { return supplier != null && isValid; }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T val = getValue();
        if (val != null) consumer.accept(val);
    }

    public T orElse(T other) {
        T val = getValue();
        return val != null ? val : other;
    }

    public Optional<T> resolve() { return Optional.ofNullable(getValue()); }

    public void invalidate() { if (this != EMPTY) isValid = false; }
}
