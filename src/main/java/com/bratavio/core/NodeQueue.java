/*
 * Queue contract: conditionally add an element with an operation, remove an element, and peek.
 */
package com.bratavio.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface NodeQueue<E> {
   TaggedValue2 tryAddNext(E element, LockFreeLinkedListNode.jiijijliillliliil operation);

   void remove(E element);

   Object peek();
}
