/*
 * An ItemIterable that can also return a narrower ItemIterable chosen by an int index.
 */
package com.bratavio.core;

public interface IndexedSource<T> extends ItemIterable<T> {

    ItemIterable<T> select(int index);

}
