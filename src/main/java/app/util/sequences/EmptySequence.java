/*
 * Shared singleton sequence with no elements. It iterates through a shared empty iterator, and
 * drop or take of any amount returns the same instance, so nothing is allocated.
 */
package app.util.sequences;

import java.util.Iterator;

import app.collections.EmptyIterator;

public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence take(int i) {
        return EMPTY;
    }
}
