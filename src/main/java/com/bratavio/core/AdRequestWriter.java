/*
 * Callable that waits for any pending task on the source, then serializes the source's payload and
 * merges the bytes into the output object while holding that object's lock. It returns null in
 * every case, so it is run only for its side effect.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.zzett;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class AdRequestWriter implements Callable {

    private final Owner2 source;

    private final com.google.android.gms.internal.ads.d0 output;


    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Wait for pending work before the payload is read.
        if (source.getPendingTask() != null) {
            source.getPendingTask().get();
        }
        qd payload = source.getPayload();
        if (payload != null) {
            try {
                // Holding this lock keeps the merge from overlapping with other code that
                // synchronizes on the same output instance.
                synchronized (output) {
                    byte[] serializedData = payload.jjiiijliillliliil();
                    output.lli1iljii11jjllli(serializedData, 0, serializedData.length, ParseRegistry.getInstance());
                }
            } catch (zzett | NullPointerException e) {
                // A missing or malformed payload is ignored.
            }
        }
        return null;

    }

    public AdRequestWriter(Owner2 source, com.google.android.gms.internal.ads.d0 output) {
        this.source = source;
        this.output = output;
    }
}
