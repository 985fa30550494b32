/*
 * Head node of a coroutines lock-free linked list. It never reports itself as removed, and any
 * attempt to remove it throws IllegalStateException.
 */
package com.bratavio.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class SentinelNode extends LockFreeLinkedListNode {

    @Override
    public boolean isRemoved() {
        return false;
    }

    public final boolean isTail() {
        return getNext() == this;
    }

    @Override
    public boolean remove() {
        return (Boolean) (Object) removeHead();
    }

    public final Void removeHead() {
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
