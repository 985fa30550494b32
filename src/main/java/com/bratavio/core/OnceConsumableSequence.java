/*
 * Wraps an ItemIterable so it can be iterated at most once. The first iterator call takes the
 * sequence and returns its iterator; every later call throws IllegalStateException.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceConsumableSequence<T> implements ItemIterable<T> {

     private final AtomicReference<ItemIterable<T>> sequence;


     public OnceConsumableSequence(ItemIterable<? extends T> itemIterable) {
          Intrinsics.checkNotNullParameter(itemIterable, "sequence");
           sequence = new AtomicReference<>((ItemIterable<T>) itemIterable);
      }

    @Override
    public Iterator<T> iterator() {
        // getAndSet(null) is atomic, so when two threads race only one receives the sequence and
        // the other reaches the throw.
        ItemIterable<T>  andSet = this.sequence.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
      }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
 }
