/*
 * Returns, as the Boolean result of call, whether the external storage state currently equals
 * MEDIA_MOUNTED.
 */
package com.bratavio.core;

import android.os.Environment;

import java.util.concurrent.Callable;

final class SdCardMountCheck implements Callable {
    @Override
    public final Object call() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
