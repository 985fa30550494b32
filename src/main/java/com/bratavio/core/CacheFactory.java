package com.bratavio.core;

import android.content.Context;

/**
 * Creates and starts a request queue backed by a disk cache.
 */
public final class CacheFactory {

    /**
     * Creates and starts the request queue.
     *
     * @param applicationContext the context whose application context locates the cache
     * @param network not used
     * @return the started request queue
     */
    public static RequestQueue create(
            Context applicationContext,
            ReservedStub2 network) {
        HttpNetwork delivery =
                new HttpNetwork(new ConnectionStack(null, null));

        // Uses the application context so the cache does not keep an activity alive.
        Context context = applicationContext.getApplicationContext();

        RequestQueue requestQueue;

        // 5242880 bytes is 5 × 1024 × 1024.
        requestQueue =
                new RequestQueue(
                        new DiskCache(new CacheDirectory(context), 5242880), // 5 MB
                        delivery
                        ,
                        4);
        requestQueue.start2();

        return requestQueue;
    }
}
