/*
 * Gives a read-only List view over an ItemList. Size and item lookups go to the wrapped list.
 * addItem throws, and the mutators inherited from AbstractList throw as well. copy returns this
 * same view. Both iterator kinds are built over this view, not over the wrapped list.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzesf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList2 extends AbstractList
        implements RandomAccess, ItemList

{

    /**
     * Never reassigned after construction, so changes made through the original list show through
     * this view.
     */
    final ItemList wrapped;

    // Already unmodifiable, so the list is returned as it is.
    @Override
    public ItemList copy() {
        return this;
    }

    public UnmodifiableStringList2(ItemList arr) {
        wrapped = arr;
    }

    @Override
    public int size() {
        return wrapped.size();
    }

    @Override
    public Iterator<String> iterator() {
        return new StringKeyIterator(this);
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }

    @Override
    public void addItem(zzesf item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getItem(int index) {
        return wrapped.getItem(index);
    }

    @Override
    public List<?> getItems() {
        return wrapped.getItems();
    }

    @Override
    public Object get(int index) {
        // Casts the wrapped list to xe, so a wrapped list of any other type fails here with a
        // ClassCastException.
        return ((com.google.android.gms.internal.ads.xe) wrapped).get(index);
    }

}
