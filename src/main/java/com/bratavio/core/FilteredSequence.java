/*
 * Lazily filters another ItemIterable. Each iterator walks a fresh iterator of the source and
 * yields only the items for which the predicate's result equals the inverted flag. The inner
 * iterator looks ahead by at most one item, holding it in nextItem under a three-value state, and
 * reads the source, flag and predicate through the static accessors.
 */
package com.bratavio.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredSequence<T> implements ItemIterable<T> {

    private final ItemIterable<T> source;

    /**
     * Items are kept when the predicate returns this value; with an isEven predicate over 1,2,3,4,
     * true yields 2 and 4, and false yields 1 and 3.
     */
    private final boolean inverted;

    private final Function1<T, Boolean> predicate;


    public FilteredSequence(final ItemIterable<? extends T> sequence, final boolean inverted, final Function1<? super T, Boolean> predicate) {
        String str = "predicate";
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate,str);
        this.source=  (ItemIterable) sequence;
        this.inverted = inverted;
        this.predicate = (Function1)predicate;
    }

    public static final boolean getInverted(FilteredSequence<?> sequence) {
        return sequence.inverted;
    }

    public static final Function1 getPredicate(FilteredSequence<?> sequence) {
        return sequence.predicate;
    }

    public static final ItemIterable getSource(FilteredSequence<?> sequence) {
        return sequence.source;
    }

    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            private T nextItem;
            // -1: not computed yet, 0: no more items, 1: nextItem is ready
            private int state = -1;
            private final Iterator<T> sourceIterator;


            {
                this.sourceIterator = getSource(FilteredSequence.this).iterator();
            }

            /**
             * Pulls source items until one matches and stores it with state 1, or sets state 0
             * once the source runs out; after that, hasNext and next never call this method again.
             */
            private final void computeNext() {
                while (sourceIterator.hasNext()) {
                    T next = this.sourceIterator.next();
                    if ((boolean)getPredicate(FilteredSequence.this).invoke(next) == getInverted(FilteredSequence.this)) {
                        this.nextItem =next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            /**
             * Repeated calls consume no items, because computeNext runs only while state is -1.
             */
            public boolean hasNext() {
                if (this.state == -1) {
                    computeNext();
                }
                return (this.state == 1);
            }

            public T next() {
                if (this.state == -1) {
                    computeNext();
                }

                if (this.state == 0) {
                    throw new NoSuchElementException();
                } else {

                    T result = this.nextItem;
                    // Resetting to -1 drops the reference to the returned item and makes the next
                    // call fetch a new one.
                    this.nextItem = null;
                    this.state = -1;
                    return result;
                }
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }


}
