/*
 * Store interface whose save, fetch and update operations each take a continuation callback and
 * return an Object.
 */
package com.bratavio.core;

public interface SuspendableStore<T> {
    Object saveItem(T item, SuspendCallback<? super Boolean> continuation);

    Object fetch(SuspendCallback<? super EmptyResult> continuation);

    Object update(T item, SuspendCallback<? super T> continuation);
}
