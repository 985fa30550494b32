/*
 * Wraps a process-wide RequestQueue, held in a static field and created by the first constructor
 * call under a lock. Later instances reuse that queue. requestUrl queues a raw-response request
 * and returns its future. sendRequest builds a string-body request with an error listener and a
 * logger, and logs the request first when logging is enabled. A request must not be sent before
 * any instance has been constructed, because until then the static queue is null.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzk;

import java.util.Map;

public final class NetworkRequestQueue
{
    private static final Object lock = new Object();
    private static RequestQueue requestQueue;

    public NetworkRequestQueue(Context context)
    {
        // The queue is static and outlives the caller, so the application context is preferred
        // when one is available.
        if (context.getApplicationContext() != null)
        {
            context = context.getApplicationContext();
        }

        synchronized (NetworkRequestQueue.lock)
        {
            // The null check sits inside the lock, so only the first of several concurrent
            // constructors builds the queue. Flags are initialized before QUEUE_FLAG is read
            // below.
            if (requestQueue == null)
            {
                AdsFlags.initialize(context);

                if (ClientEnvironment.isEmbedded())
                {
                    requestQueue = CacheFactory.create(context, null);
                }
                else if (AdsComponents.getFlags()
                        .getValue(AdsFlags.QUEUE_FLAG).booleanValue())
                {
                    requestQueue = AlternateQueueFactory.create(context);
                }
                else
                {
                    requestQueue = CacheFactory.create(context, null);
                }
            }
        }
    }

    @Deprecated
    public static final TypedCallback<Void> voidResult = new NullVoidCallback();

    public final ListenableFuture<NetworkResponse> requestUrl(String url)
    {
        AdEventSink<NetworkResponse> future = new AdEventSink<>();
        // The returned future is the sink handed to the request, which completes it.
        requestQueue.add(new RawResponseRequest(url, null, future));
        return future;
    }

    public final ListenableFuture<String> sendRequest(int method, String url, Map<String, String> headers, byte[] body)
    {
        ForwardingObserver<String> future = new ForwardingObserver<>(null);
        UrlLoadErrorListener errorListener = new UrlLoadErrorListener(this, url, future);
        NetworkLogger networkLogger = new NetworkLogger(null);
        Request<String> request = new BodyStringRequest(
                this, method, url, future, errorListener, body, headers, networkLogger);

        // A zzk thrown while reading the headers or body is logged, and the request is still
        // queued.
        if (NetworkLogger.isEnabled())
        {
            try
            {
                networkLogger.logRequest(url, "GET", request.getHeaders(), request.getBody());
            }
            catch (zzk e)
            {
                Logger6.logError(e.getMessage());
            }
        }

        requestQueue.add(request);
        return future;
    }
}
