/*
 * Builds a wake-lock tag from the process id and the lock's identity hash, plus an optional caller
 * tag.
 */
package com.bratavio.core;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

@Deprecated
public class WakeLockUtils {
  public static String buildWakeLockTag(PowerManager.WakeLock wakeLock, String tag) {
    // The pid fills the high 32 bits and the hash the low ones. For example, pid 5 with hash 7
    // gives 21474836487.
    String tagBase = String.valueOf(((long)Process.myPid() << 32) | System.identityHashCode(wakeLock));
    // A null or empty tag adds nothing.
    String tagSuffix = (true == TextUtils.isEmpty(tag)) ? "" : tag;
    return String.valueOf(tagBase).concat(String.valueOf(tagSuffix));
  }
}
