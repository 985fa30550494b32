package com.bratavio.sdk.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The scan queues that the file listers fill and the scanners drain. */
public class TaskQueueTest {

    /** A scan's stop clears its file queue; the queue still takes and hands out files after that. */
    @Test(timeout = 10000)
    public void clearedQueueKeepsWorking() {
        PriorityMessageQueue queue = new PriorityMessageQueue();
        queue.add("a");
        queue.clear();
        queue.add("b");
        assertEquals("b", queue.remove());
    }

    /** An interrupted wait on an empty queue gives up but leaves the thread's interrupt set. */
    @Test(timeout = 10000)
    public void interruptedWaitKeepsTheInterrupt() {
        Thread.currentThread().interrupt();
        try {
            assertNull(new BlockingTaskQueue().remove());
            assertTrue(Thread.currentThread().isInterrupted());
        } finally {
            Thread.interrupted();
        }
    }
}
