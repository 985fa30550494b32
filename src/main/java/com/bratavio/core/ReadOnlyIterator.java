/*
 * Base iterator whose remove always throws UnsupportedOperationException and, being final, cannot
 * be overridden. Subclasses supply hasNext and next.
 */
package com.bratavio.core;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    protected ReadOnlyIterator() {
    }
}
