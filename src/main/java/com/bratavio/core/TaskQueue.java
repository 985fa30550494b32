/*
 * Keeps queued items in one list guarded by a single lock, so enqueue, contains, poll and
 * removeDuplicate each see a consistent state. enqueue stamps each item with a rising sequence
 * number before adding it; poll hands back the item with the top priority; removeDuplicate drops
 * another item that shares a key, with the key chosen by app preferences.
 */
package com.bratavio.core;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// Bounded queue of pending items; the oldest item is dropped once ten are queued.
public final class TaskQueue {
    /**
     * Never reset; once it passes Integer.MAX_VALUE it wraps to negative values.
     */
    int nextSequence;
    private final List<QueueItem> items = new LinkedList<>();
    private final Object lock = new Object();

    public TaskQueue() {
    }

    public final void enqueue(QueueItem queueItem) {
        synchronized (this.lock) {
            // Removes index 0, the earliest inserted item still present, so the list never grows
            // past ten.
            if (this.items.size() >= 10) {
                Logger6.log("Queue is full, current size = " + this.items.size());
                this.items.remove(0);
            }
            queueItem.setSequence(this.nextSequence);
            this.nextSequence++;
            queueItem.markEnqueued();
            this.items.add(queueItem);
        }
    }


    /**
     * Uses List.contains, so QueueItem's equals decides what counts as a match.
     */
    public final boolean contains(QueueItem queueItem) {
        synchronized (this.lock) {
            if (!items.contains(queueItem)) {
                return false;
            }
            return true;
        }
    }

    public final QueueItem poll(boolean z) {
        synchronized (this.lock) {
            int iItemCount = this.items.size();
            if (iItemCount == 0) {
                Logger6.log("Queue empty");
                return null;
            }
            // With one item, z chooses between removing it and leaving it queued after refresh;
            // with two or more, the chosen item is removed whatever z is.
            if (this.items.size() < 2) {
                QueueItem item = this.items.get(0);
                if (z) {
                    this.items.remove(0);
                    return item;
                }
                item.refresh();
                return item;
            }
            // Take the item with the highest priority; the first one wins on ties.
            int i = Integer.MIN_VALUE;
            QueueItem item2 = null;
            Iterator<QueueItem> it = this.items.iterator();
            int i2 = 0;
            int i3 = 0;
            while (it.hasNext()) {
                QueueItem next = it.next();
                int iPriority = next.getPriority();
                if (iPriority > i) {
                    i3 = i2;
                }
                int iMax = iPriority > i ? iPriority : i;
                if (iPriority > i) {
                    item2 = next;
                }
                i2++;
                i = iMax;
            }
            // Example: priorities 3, 7, 7 give index 1, so the first 7 is removed and returned.
            this.items.remove(i3);
            return item2;
        }
    }


    /**
     * Removes at most one item other than queueItem itself and returns true when it does. With
     * prefs disabled it matches on getKey; with prefs enabled it matches on getAltKey only while
     * isAllowed is false, and otherwise removes nothing.
     */
    public final boolean removeDuplicate(QueueItem queueItem) {
        synchronized (this.lock) {
            Iterator<QueueItem> it = this.items.iterator();
            while (it.hasNext()) {
                QueueItem next = it.next();
                if (!AppController.getInstance().getPrefs().isEnabled()) {
                    if (queueItem != next && next.getKey().equals(queueItem.getKey())) {
                        it.remove();
                        return true;
                    }
                } else if (!AppController.getInstance().getPrefs().isAllowed() && queueItem != next && next.getAltKey().equals(queueItem.getAltKey())) {
                    it.remove();
                    return true;
                }
            }
            return false;
        }
    }
}
