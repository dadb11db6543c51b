/*
 * Lazy window over source positions from startIndex up to but not including endIndex, checked on
 * construction. drop and take narrow the window into one new SubSequence over the same source, and
 * iteration goes through SubSequenceIterator.
 */
package app.util.sequences;

import java.util.Iterator;

import app.text.Joiner;

public final class SubSequence implements Sequence, DropTakeSequence {
    public final Sequence source;
    public final int startIndex;
    public final int endIndex;

    public SubSequence(Sequence sequence, int startIndex, int endIndex) {
        this.source = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // Negative bounds or an end before the start throw IllegalArgumentException; equal bounds
        // are allowed and give an empty window.
        if (startIndex < 0) {
            String message = Joiner.join(startIndex, "startIndex should be non-negative, but is ");
            throw new IllegalArgumentException(message.toString());
        }
        if (endIndex < 0) {
            String message = Joiner.join(endIndex, "endIndex should be non-negative, but is ");
            throw new IllegalArgumentException(message.toString());
        }
        if (endIndex < startIndex) {
            String message = "endIndex should be not less than startIndex, but was " + endIndex + " < " + startIndex;
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final Sequence drop(int n) {
        int end = this.endIndex;
        int start = this.startIndex;
        // The window holds end - start elements; dropping that many or more leaves nothing,
        // otherwise start moves forward, e.g. window 2..6 with drop 1 gives 3..6.
        if (n >= end - start) {
            return EmptySequence.EMPTY;
        }
        return new SubSequence(this.source, start + n, end);
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }

    @Override
    public final Sequence take(int n) {
        int end = this.endIndex;
        int start = this.startIndex;
        // Taking at least the window size changes nothing; otherwise end becomes start + n, e.g.
        // 2..6 with take 3 gives 2..5, and a negative n makes the constructor throw.
        if (n >= end - start) {
            return this;
        }
        return new SubSequence(this.source, start, n + start);
    }
}
