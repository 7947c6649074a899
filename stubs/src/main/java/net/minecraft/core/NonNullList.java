// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;

    private NonNullList(Object[] items) {
        this.items = items;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] items = new Object[size];
        Arrays.fill(items, Objects.requireNonNull(fill));
        return new NonNullList<>(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) this.items[index];
    }

    @Override
    public E set(int index, E value) {
        E old = this.get(index);
        this.items[index] = Objects.requireNonNull(value);
        return old;
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
