/*
 * Keeps a lazily created, growable array of Poolable slots guarded by the pool's own monitor.
 * acquire scans round-robin from nextIndex for a slot whose tryAcquire accepts this pool, creating
 * slots on demand. release decrements the in-use count and resumes every waiter the slot hands
 * back. Subclasses supply create and newArray.
 */
package com.bratavio.core;

import java.util.Arrays;

import kotlin.Result;

public abstract class ObjectPool<S extends Poolable<?>> {
    private int inUseCount;
    private S[] pool;
    private int nextIndex;

    public static final int getInUseCountOf(ObjectPool<?> $this) {
        return $this.inUseCount;
    }

    protected abstract S create();

    protected abstract S[] newArray(int size);

    public static final Poolable[] getPoolOf(ObjectPool<?> $this) {
        return $this.pool;
    }

    protected final int getInUseCount() {
        return this.inUseCount;
    }

    // Hands out a free slot, growing the pool when every slot is in use.
    protected final S acquire() {
        Poolable poolable;
        synchronized (this) {
            Poolable[] slots = getPool();
            if (slots == null) {
                // The first acquire allocates two slots.
                slots = newArray(2);
                pool = (S[]) slots;
            } else if (getInUseCount() >= slots.length) {
                // Doubling when every slot is in use, for example from 2 to 4, adds empty slots
                // that the scan can fill with create().
                Object[] grown = Arrays.copyOf(slots, slots.length * 2);
                pool = (S[]) grown;
                slots = (Poolable[]) grown;
            }
            int index = this.nextIndex;
            do {
                poolable = slots[index];
                if (poolable == null) {
                    poolable = create();
                    slots[index] = poolable;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!poolable.tryAcquire(this));
            this.nextIndex = index;
            inUseCount = getInUseCount() + 1;
        }
        return (S) poolable;
    }

    // Frees the slot and resumes everything that was waiting on it.
    protected final void release(S slot) {
        int i;
        Resumable[] waiters;
        synchronized (this) {
            inUseCount = getInUseCount() - 1;
            int count = getInUseCount();
            i = 0;
            // Once nothing is in use, scanning restarts at slot 0.
            if (count == 0) {
                nextIndex = 0;
            }
            waiters = slot.takeWaiters(this);
        }
        // Waiters are resumed outside the lock with UnitValue.INSTANCE wrapped in a Result, and
        // null entries are skipped.
        int length = waiters.length;
        while (i < length) {
            Resumable waiter = waiters[i];
            i++;
            if (waiter == null) {
                continue;
            }
            waiter.resumeWith(Result.ijijijljiijijliil(UnitValue.INSTANCE));
        }
    }

    protected final S[] getPool() {
        return pool;
    }
}
