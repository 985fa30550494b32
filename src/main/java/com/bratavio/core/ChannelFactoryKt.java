/*
 * Maps a requested capacity and overflow policy onto a concrete channel class. The negative
 * sentinels pick special kinds: -2 gives a buffered array channel and -1 a conflated one. A
 * capacity of 0 gives a rendezvous channel, Integer.MAX_VALUE an unbounded linked-list channel,
 * and any other value a fixed-size array. create$default fills in omitted arguments before
 * delegating to create.
 */
package com.bratavio.core;
import kotlin.Unit;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactoryKt {
    public static final <E> BufferedChannel<E> create(int capacity, BufferOverflow onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
        AbstractChannel abstractChannel;
        if (capacity == -2) {
            // With SUSPEND the buffer takes BufferedChannel.Factory.getDefaultCapacity(), and with
            // a dropping policy it gets just one slot.
            abstractChannel = new ArrayChannel(onBufferOverflow == BufferOverflow.SUSPEND ? BufferedChannel.Factory.getDefaultCapacity() : 1, onBufferOverflow, onUndeliveredElement);
        } else {
            if (capacity == -1) {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    abstractChannel = new ConflatedChannel(onUndeliveredElement);
                } else {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
            } else if (capacity == 0) {
                // A rendezvous channel has no buffer to drop from, so any policy other than
                // SUSPEND gets an ArrayChannel of size 1 instead.
                abstractChannel = onBufferOverflow == BufferOverflow.SUSPEND ? new RendezvousChannel(onUndeliveredElement) : new ArrayChannel(1, onBufferOverflow, onUndeliveredElement);
            } else if (capacity == Integer.MAX_VALUE) {
                abstractChannel = new LinkedListChannel(onUndeliveredElement);
            } else {
                // A single-slot channel that drops its oldest element keeps only the latest value,
                // so it uses ConflatedChannel.
                if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
                    abstractChannel = new ConflatedChannel(onUndeliveredElement);
                } else {
                    abstractChannel = new ArrayChannel(capacity, onBufferOverflow, onUndeliveredElement);
                }
            }
        }
        return abstractChannel;
    }

    // Bits of the mask select which arguments fall back to their defaults
    public static BufferedChannel create$default(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker) {
        // For example, mask 3 resets the capacity to 0 and the policy to SUSPEND but keeps the
        // callback, which yields a RendezvousChannel.
        int capacity2 = (mask & 1) != 0 ? 0 : capacity;
        if ((mask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }
        return create(capacity2, onBufferOverflow, onUndeliveredElement);
    }
}
