/*
 * start builds a fresh queue and worker thread. run copies that queue once, then loops while
 * running holds and its thread is still the registered worker, removing tasks and running them and
 * ignoring any exception. shutdown clears the flag and interrupts the thread, so the loop exits at
 * its next check.
 */
package com.bratavio.sdk.antivirus;

/**
 * Runs queued tasks one at a time on one background thread. Until start is called, and after
 * shutdown, execute drops tasks silently.
 */
class SerialExecutor implements Runnable {

    private static final String LOG_TAG = "SerialExecutor: ";

    private ObjectQueue queue;

    private Thread thread;

    private boolean running;

    public synchronized void shutdown() {
        if (!running) {
            return;
        }
        running = false;
        thread.interrupt();
        thread = null;
    }

    public void execute(Runnable event) {
        synchronized (this) {
            if (!running) {
                return;
            }
        }
        if (event != null) {
            queue.add(event);
        }
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        // A new queue for each start means tasks queued before a shutdown are not carried over.
        queue = new BlockingTaskQueue();
        running = true;
        thread = new Thread(this, "SerialExecutorThread");
        thread.start();
    }

    private synchronized boolean isCurrentWorker() {
        // A worker left over from before a shutdown and restart fails the identity check and
        // stops.
        return running && thread == Thread.currentThread();
    }

    @Override
    public void run() {
        ObjectQueue workerQueue;
        synchronized (this) {
            workerQueue = queue;
        }
        while (isCurrentWorker()) {
            try {
                Runnable task = (Runnable) workerQueue.remove();

                /*
                 * Execute the task, if any.
                 */
                if (task != null) {
                    task.run();
                }
            } catch (Exception exp) {
                /*
                 * Nothing to do.
                 */
            }
        }
    }
}
