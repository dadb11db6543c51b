/*
 * Lazy filter that only records a source, a predicate and a negate flag; each iterator call
 * creates a new FilteringIterator over this sequence to do the work.
 */
package app.util.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence implements Sequence {
    public final Sequence source;
    public final boolean negate;
    public final Function1 predicate;

    public FilteringSequence(Sequence sequence, boolean negate, Function1 valueCallback) {
        this.source = sequence;
        this.negate = negate;
        this.predicate = valueCallback;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
