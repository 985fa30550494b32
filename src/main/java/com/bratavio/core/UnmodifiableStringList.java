/*
 * Wraps a ProtoByteStringList as a read-only List<String>. Reads, size and iteration go to the
 * wrapped list, and each mutating method overridden here throws UnsupportedOperationException,
 * while AbstractList already rejects add, set and remove by index. The constructor keeps a
 * reference and copies nothing, so changes made to the wrapped list elsewhere show through this
 * view.
 */
package com.bratavio.core;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<String> implements ProtoByteStringList, RandomAccess {
    private final ProtoByteStringList delegate;

    public UnmodifiableStringList(ProtoByteStringList protoByteStringList) {
        this.delegate = protoByteStringList;
    }

    @Override
    public void addByteString(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String get(int i) {
        // Returns the wrapped element cast to String.
        return (String) this.delegate.get(i);
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // Shares its name with the outer field, so the outer list is reached as
            // UnmodifiableStringList.this.delegate; remove() below keeps this iterator read-only.
            Iterator<String> delegate = UnmodifiableStringList.this.delegate.iterator();

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public ProtoByteStringList mutableCopy() {
        // Delegates to the wrapped list, so the result comes from its mutableCopy rather than from
        // this view.
        return this.delegate.mutableCopy();
    }

    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            // Opened at the given index on the wrapped list, which handles an out-of-range index;
            // cursor moves pass through while set, add and remove throw.
            ListIterator<String> delegate = UnmodifiableStringList.this.delegate.listIterator(index);

            @Override
            public boolean hasNext() {
                return this.delegate.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.delegate.hasPrevious();
            }

            @Override
            public void set(String e) {
                throw new UnsupportedOperationException();
            }

            @Override
            public String next() {
                return this.delegate.next();
            }

            @Override
            public void add(String e) {
                throw new UnsupportedOperationException();
            }

            @Override
            public String previous() {
                return this.delegate.previous();
            }

            @Override
            public int nextIndex() {
                return this.delegate.nextIndex();
            }

            @Override
            public int previousIndex() {
                return this.delegate.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public List<?> getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }

    @Override
    public Object getRawElement(int index) {
        // Returns the wrapped list's raw element without the String cast that get applies.
        return this.delegate.getRawElement(index);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }
}
