/*
 * Handler whose messages run on its own background thread: the constructor starts a named thread,
 * waits until that thread has prepared a Looper, and binds the handler to it. Finalization quits
 * the looper if the thread is still running.
 */
package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class LooperHandler extends Handler {
    protected void finalize() throws Throwable {
        super.finalize();
        if (getLooper().getThread().isAlive()) {
            getLooper().quit();
        }
    }

    public LooperHandler(String lThreadName) {
        super(createLooper(lThreadName));
    }

    private static Looper createLooper(String lThreadName) {
        LooperThread lThread = new LooperThread(lThreadName);
        return lThread.getLooper();
    }

    @Override
    public void handleMessage(Message msg) {
        int lId = msg.what;
        // override and implement specific functionality here
    }

    private final static class LooperThread extends Thread {
        private static int threadCount = 0;
        private Object lock = new Object();
        private Looper looper = null;

        public LooperThread(String pThreadName) {
            super(pThreadName);
            threadCount++;
            this.start();
        }

        public void run() {
            // start() holds this lock across super.start(), so this block can only run once
            // start() is waiting, and the notifyAll cannot be missed.
            synchronized (lock) {
                Looper.prepare();
                looper = Looper.myLooper();
                lock.notifyAll();
            }
            Looper.loop();
        }

        // Blocks until run() has prepared the looper.
        public void start() {
            synchronized (lock) {
                super.start();
                // A loop rather than a single wait, because wait can return before looper has been
                // set.
                while (looper == null) {
                    try {
                        lock.wait();
                    }
                    catch (InterruptedException ignore) {
                    }
                }
            }
        }

        public Looper getLooper() {
            return looper;
        }
    }
}
