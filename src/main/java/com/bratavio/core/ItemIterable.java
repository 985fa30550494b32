/*
 * Declares one method, iterator, for types that yield items of type T.
 */
package com.bratavio.core;

import java.util.Iterator;

public interface ItemIterable<T> {
    Iterator<T> iterator();
}
