package com.bratavio.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free queue that moves on to a new core whenever the current one is frozen.
 */
public class LockFreeQueue<E>
{
  private volatile Object _cur;

  /**
   * Lets _cur be swapped by CAS without a separate AtomicReference.
   */
  static private final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

  public LockFreeQueue(boolean singleConsumer)
  {
    // The first core holds 8 slots.
    _cur = new LockFreeQueueCore<>(8, singleConsumer);
  }

  public final boolean addLast(E task)
  {
    // loop while helping
    while (true)
    {
      // volatile read
      LockFreeQueueCore cur = (LockFreeQueueCore) _cur;
      switch (cur.addLast(task))
      {
        case 0: // added
          return true;
        case 1: // frozen -- move on to the next core
          // The CAS fails if another thread already moved _cur. Either way the loop rereads _cur,
          // so losing the race is harmless.
          curUpdater.compareAndSet(this, cur, cur.next());
          break;
        case 2: // closed -- do not loop
          return false;
      }
    }
  }

  public final void close()
  {
    while (true)
    {
      // volatile read
      LockFreeQueueCore cur = (LockFreeQueueCore) _cur;
      // Returns once the current core accepts the close. A frozen core is replaced and the close
      // is retried.
      if (cur.close()) return;
      curUpdater.compareAndSet(this, cur, cur.next());
    }
  }

  public final E pollFirst()
  {
    while (true)
    {
      // volatile read
      LockFreeQueueCore cur = (LockFreeQueueCore) _cur;
      E result = (E) cur.pollFirst();
      // Only the frozen marker causes a retry; any other value, null included, goes straight to
      // the caller.
      if (result != LockFreeQueueCore.FROZEN_MARKER)
        return result;
      curUpdater.compareAndSet(this, cur, cur.next());
    }
  }

  public final int size()
  {
    // Reads only the current core, so under concurrent use the count can be stale.
    return ((LockFreeQueueCore) _cur).size();
  }
}
