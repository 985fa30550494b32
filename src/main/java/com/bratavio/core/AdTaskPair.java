/*
 * Pairs a zzaix value with a Runnable in one holder; both are set once in the constructor and only
 * read afterwards.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaix;

public final class AdTaskPair {

    private final zzaix ad;
    private final Runnable task;

    public AdTaskPair(zzaix ad, Runnable task) {
        this.ad = ad;
        this.task = task;
    }

    public final zzaix getAd() {
        return this.ad;
    }

    public final Runnable getTask() {
        return this.task;
    }
}
