/*
 * Quits the Looper of whichever thread runs it, so that thread must have one.
 */
package com.bratavio.core;

import android.os.Looper;

final class QuitLooperRunnable implements Runnable {
    QuitLooperRunnable(LooperHost page) {
    }

    @Override
    public final void run() {
        Looper.myLooper().quit();
    }
}
