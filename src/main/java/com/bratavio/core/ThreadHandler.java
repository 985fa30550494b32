/*
 * A Handler bound to the given Looper's thread, optionally through a Callback, adding no behavior
 * of its own.
 */
package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler extends Handler {

    public ThreadHandler(Looper looper) {
        super(looper);
    }

    public ThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

}
