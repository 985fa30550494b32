/*
 * Callback receiving an int message code with an untyped payload; implementations may throw zzif.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzif;

public interface MessageHandler {
    void handle(int what, Object payload) throws zzif;
}
