/*
 * Read-only List view over a ReadOnlyList: size, elementAt and toList forward to the delegate, and
 * iterators are built over this list. add, set and remove come from AbstractList, which throws
 * UnsupportedOperationException.
 */
package com.bratavio.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class DelegatingList extends AbstractList implements RandomAccess, ReadOnlyList {

    private final ReadOnlyList delegate;

    public DelegatingList(ReadOnlyList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // get casts the delegate to a concrete class, while elementAt goes through the interface.
        return ((com.google.android.gms.internal.play_billing.i1i1i1jll1l11ljil) delegate).get(index);
    }

    @Override
    public final ReadOnlyList asReadOnlyView() {
        // The list is already a read-only view, so it returns itself.
        return this;
    }

    @Override
    public final Object elementAt(int index) {
        return this.delegate.elementAt(index);
    }

    @Override 
    public final List toList() {
        return this.delegate.toList();
    }

    @Override 
    public final Iterator iterator() {
        return new DelegatingIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new DelegatingListIterator(this, index);
    }

    @Override 
    public final int size() {
        return this.delegate.size();
    }

    /**
     * Exposes the wrapped delegate to other classes in the package.
     */
    static ReadOnlyList getDelegate(DelegatingList collection) {
        return collection.delegate;
    }
}
