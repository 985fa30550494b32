/*
 * Interface to enqueue work for a UUID, returning a ListenableTask for its completion.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.UUID;

public interface WorkEnqueuer {
    ListenableTask<Void> enqueue(Context context, UUID uuid, androidx.work.jiijijliillliliil payload);
}
