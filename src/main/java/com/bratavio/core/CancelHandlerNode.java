/*
 * Abstract lock-free list node that also serves as a Throwable function; subclasses handle a
 * possibly null cause.
 */
package com.bratavio.core;

import androidx.annotation.Nullable;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class CancelHandlerNode extends LockFreeLinkedListNode
    implements UnaryFunction<Throwable, UnitResult> {
  public abstract void invoke(@Nullable Throwable cause);
}
