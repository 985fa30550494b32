/*
 * Keeps a Context and two Clock2 objects from construction, and each call to create passes all
 * three plus the caller's name to TaskParams.create, returning its result.
 */
package com.bratavio.core;

import com.google.android.gms.gcm.TaskParams;

import android.content.Context;

class SignalCollectorFactory {
    private final Context context;
    private final Clock2 primaryStore;
    private final Clock2 secondaryStore;

    SignalCollectorFactory(Context context, Clock2 primaryStore, Clock2 secondaryStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    TaskParams create(String name) {
        return TaskParams.create(this.context, this.primaryStore, this.secondaryStore, name);
    }
}
