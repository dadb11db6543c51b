/*
 * Lazy sequence that skips or keeps a leading count of its source, depending on mode. Further drop
 * and take calls are folded into one new sequence over the same source rather than stacked
 * wrappers. Iteration is handed to CountedIterator, with a different constructor used for mode 1.
 */
package app.util.sequences;

import java.util.Iterator;

// mode 0: the source without its first count elements; mode 1: the first count elements of the source
public final class CountedSequence implements Sequence, DropTakeSequence {
    public final int mode;
    public final Sequence source;
    public final int count;

    public CountedSequence(Sequence sequence, int count, int mode) {
        this.mode = mode;
        // Both branches store the same values and reject a negative count with
        // IllegalArgumentException; mode matters only in the methods below, where any value other
        // than 0 acts like 1.
        switch (mode) {
            case 1:
                this.source = sequence;
                this.count = count;
                if (count < 0) {
                    String message = "count must be non-negative, but was " + count + '.';
                    throw new IllegalArgumentException(message.toString());
                }
                break;
            default:
                this.source = sequence;
                this.count = count;
                if (count < 0) {
                    String message = "count must be non-negative, but was " + count + '.';
                    throw new IllegalArgumentException(message.toString());
                }
                break;
        }
    }

    @Override
    public final Sequence drop(int n) {
        switch (this.mode) {
            case 0:
                // Dropping n after dropping count becomes a single drop of count + n, e.g. drop 3
                // then drop 2 is drop 5; if the sum overflows to negative, this sequence is
                // wrapped instead.
                int total = this.count + n;
                return total < 0 ? new CountedSequence(this, n, 0) : new CountedSequence(this.source, total, 0);
            default:
                int count = this.count;
                // From the first count elements, dropping n leaves positions n up to count, e.g.
                // take 5 then drop 2 is SubSequence(source, 2, 5); n at or past count leaves
                // nothing.
                return n >= count ? EmptySequence.EMPTY : new SubSequence(this.source, n, count);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new CountedIterator(this);
            default:
                return new CountedIterator(this, (byte) 0);
        }
    }

    @Override
    public final Sequence take(int n) {
        switch (this.mode) {
            case 0:
                int start = this.count;
                // Taking n after dropping start gives source positions start up to start + n, e.g.
                // drop 2 then take 3 is SubSequence(source, 2, 5); an overflowing end wraps this
                // sequence instead.
                int end = start + n;
                if (end < 0) {
                    return new CountedSequence(this, n, 1);
                }
                return new SubSequence(this.source, start, end);
            default:
                // A take at least as large as the current one changes nothing; a smaller one
                // replaces it over the same source.
                if (n >= this.count) {
                    return this;
                }
                return new CountedSequence(this.source, n, 1);
        }
    }
}
