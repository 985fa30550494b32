package com.bratavio.sdk.antivirus;

/**
 * A LinkedQueue where peek and remove block on an empty queue until add supplies an item. All
 * access goes through lock.
 */
public class BlockingTaskQueue extends LinkedQueue {

    protected Object lock = new Object();

    @Override
    public void add(Object aMessage) {
        synchronized (lock) {
            //offer a command to the queue
            super.add(aMessage);
            // notify the Worker thread as it may be waiting for items.
            lock.notify();
        }
    }

    @Override
    public Object peek() {
        Object result;

        synchronized (lock) {
            // If queue is empty, wait for an item to be added
            while (isEmpty()) {
                try {
                    // An interrupt ends the wait. The interrupt status is kept and null is returned.
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            result = super.peek();
        }

        return result;
    }

    @Override
    public Object remove() {
        Object result;

        synchronized (lock) {
            // If queue is empty, wait for an item to be added
            while (isEmpty()) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            // This is the same wait as peek, so an empty queue blocks the caller rather than
            // returning at once.
            result = super.remove();
        }

        return result;
    }
}
