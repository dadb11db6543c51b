/*
 * Iterator with two modes chosen by the constructor. Mode 0 walks a FlexibleSequence's source and
 * passes each element through that sequence's nextFunction. Mode 1 returns each element and then
 * descends into the non-empty Iterator that e0_2.a gives for it. It keeps a stack of parent
 * iterators and pops exhausted ones eagerly, so hasNext only has to ask the current iterator.
 */
package app.util.sequences;

import androidx.core.view.e0_2;
import androidx.core.view.f0_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.collections.MosqueListContinuation;
import kotlin.jvm.functions.Function1;
import app.markers.IteratorMarker;
import file.walk.FlexibleSequence;

// mode 0 maps each element of a sequence; mode 1 walks nested iterators depth-first using a stack of parents
public final class FlatteningIterator implements Iterator, IteratorMarker {
    /**
     * Holds the FlexibleSequence in mode 0 and the ArrayList stack of parent iterators in mode 1.
     */
    public final Object context;
    /**
     * The iterator being drained now; in mode 1 it changes as the walk goes down into children and
     * back up to parents.
     */
    public Iterator currentIterator;
    public final int mode;

    public FlatteningIterator(FlexibleSequence flexibleSequence) {
        this.mode = 0;
        this.context = flexibleSequence;
        // The source must be a Sequence, otherwise the cast fails here.
        this.currentIterator = ((Sequence) flexibleSequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // In mode 1 this stays accurate only because next pops exhausted iterators before
                // returning.
                return this.currentIterator.hasNext();
            default:
                return this.currentIterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((Function1) ((FlexibleSequence) this.context).nextFunction).invoke(this.currentIterator.next());
            default:
                Object next = this.currentIterator.next();
                // The element is returned before its children: if its child iterator has elements,
                // the current iterator is pushed and the walk moves into the children.
                Iterator nested = (Iterator) e0_2.a.invoke(next);
                if (nested != null && nested.hasNext()) {
                    ArrayList stack = (ArrayList) this.context;
                    stack.add(this.currentIterator);
                    this.currentIterator = nested;
                } else {
                    // Pops exhausted parents until one has elements left or the stack is empty.
                    // Example: root [A] with A's children [B]; next gives A and pushes root; next
                    // gives B, finds the children and root exhausted, pops root, and hasNext turns
                    // false.
                    while (!this.currentIterator.hasNext() && !((ArrayList) this.context).isEmpty()) {
                        ArrayList stack = (ArrayList) this.context;
                        this.currentIterator = (Iterator) CollectionsKt.last(stack);
                        MosqueListContinuation.removeLast(stack);
                    }
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Removal is refused in both modes.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Starts at the given root with an empty parent stack.
     */
    public FlatteningIterator(f0_2 root) {
        this.mode = 1;
        this.context = new ArrayList();
        this.currentIterator = root;
    }
}
