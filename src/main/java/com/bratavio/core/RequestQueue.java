/*
 * Queues requests for background processing. add tags a request with this queue, tracks it,
 * numbers it and puts it on the cache queue. start2 creates one CacheDispatcher and four
 * NetworkDispatcher threads that share the cache queue, network queue, cache and a delivery
 * scheduler bound to the main looper. No dispatcher exists until start2 runs. finish removes a
 * request from the tracked set and notifies both listener lists.
 */
package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    /**
     * Requests added but not yet finished; every access synchronizes on the set itself.
     */
    private final Set<Request<?>> currentRequests;
    private final PriorityBlockingQueue<Request<?>> cacheQueue;
    private final PriorityBlockingQueue<Request<?>> networkQueue;
    private final List<FinishedListener> finishedListeners;
    private final List<RequestListener> requestFinishedListeners;
    private final Cache cache;
    private final RequestResolver network;
    private final NetworkDispatcher[] networkDispatchers;
    private final TaskScheduler delivery;
    private CacheDispatcher cacheDispatcher;
    private final AtomicInteger sequenceGenerator;

    /**
     * The delivery scheduler wraps a Handler on the main looper. The dispatcher array gets four
     * empty slots here, and start2 fills them.
     */
    public RequestQueue(Cache cache, RequestResolver network, int i) {
        TaskScheduler delivery =
                new TaskScheduler(new Handler(Looper.getMainLooper()));
        sequenceGenerator = new AtomicInteger();
        currentRequests = new HashSet<Request<?>>();
        cacheQueue = new PriorityBlockingQueue<>();
        networkQueue = new PriorityBlockingQueue<>();
        finishedListeners = new ArrayList<FinishedListener>();
        requestFinishedListeners = new ArrayList<RequestListener>();
        this.cache = cache;
        this.network = network;
        networkDispatchers = new NetworkDispatcher[4];
        this.delivery = delivery;
    }

    /**
     * Drops the request from the tracked set and runs each FinishedListener under that list's
     * lock. It then calls notifyRequestFinished with code 5, where add uses 0.
     */
    final <T> void finish(Request<T> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        synchronized (finishedListeners) {
            for (FinishedListener finishedListener : finishedListeners) {
                finishedListener.onFinished();
            }
        }
        notifyRequestFinished(request, 5);
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public final void start2() {
        // Asks any dispatchers left from an earlier start to quit before replacing them, so a
        // repeat call does not keep the old instances referenced.
        CacheDispatcher cacheDispatcher = this.cacheDispatcher;
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        NetworkDispatcher[] networkDispatchers = this.networkDispatchers;
        for (NetworkDispatcher networkDispatcher : networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.quit();
            }
        }
        cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, cache, delivery, null);
        this.cacheDispatcher = cacheDispatcher;
        cacheDispatcher.start();
        // The bound of 4 must match the array size set in the constructor, or the loop overruns or
        // leaves slots empty.
        for (int i = 0; i < 4; i++) {
            NetworkDispatcher networkDispatcher2 = new NetworkDispatcher(networkQueue, network, cache, delivery, null);
            this.networkDispatchers[i] = networkDispatcher2;
            networkDispatcher2.start();
        }
    }


    /**
     * Adds a Request to the dispatch queue.
     *
     * @param request The request to service
     * @return The passed-in request
     */
    public final <T> Request<T> add(Request<T> request) {
        request.setRequestQueue(this);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // incrementAndGet numbers requests from 1 upward; for example, the third add on a queue
        // gets 3.
        request.setSequence(sequenceGenerator.incrementAndGet());
        request.addMarker("add-to-queue");
        notifyRequestFinished(request, 0);
        cacheQueue.add(request);
        return request;
    }

    /**
     * Calls each RequestListener while holding the list's lock, so registration on another thread
     * waits until the loop ends.
     */
    final void notifyRequestFinished(Request<?> request, int i) {
        synchronized (requestFinishedListeners) {
            for (RequestListener onRequestFinished : requestFinishedListeners) {
                onRequestFinished.onRequestFinished();
            }
        }
    }
}
