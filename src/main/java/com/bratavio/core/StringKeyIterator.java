/*
 * Read-only iterator over the wrapped string collection of an UnmodifiableStringList2. It passes
 * hasNext and next straight through and throws on remove, so the list cannot be changed through
 * it.
 */
package com.bratavio.core;

import java.util.Iterator;

final class StringKeyIterator implements Iterator {
    final UnmodifiableStringList2 outer;
    final Iterator<String> keyIterator;

    StringKeyIterator(UnmodifiableStringList2 unmodifiableStringList2) {
        this.outer = unmodifiableStringList2;
        this.keyIterator = unmodifiableStringList2.wrapped.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
