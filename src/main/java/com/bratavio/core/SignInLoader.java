package com.bratavio.core;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Loader that asks each of the given clients to sign in and waits up to five seconds
 * for those that started work to report back.
 */
public final class SignInLoader extends androidx.loader.content.AsyncTaskLoader implements com.google.android.gms.common.api.internal.SignInConnectionListener {

    private final Semaphore semaphore;
    private final Set clients;

    public SignInLoader(Context context, Set clients) {
        super(context);
        // Starts with no permits; each client that reports back adds one through onComplete.
        this.semaphore = new Semaphore(0);
        this.clients = clients;
    }

    @Override
    protected final void onStartLoading() {
        // Discards permits left over from an earlier load so they cannot satisfy this wait.
        semaphore.drainPermits();
        forceLoad();
    }

    @Override
    public final Object loadInBackground() {
        // Only clients whose call returns true are counted and waited for.
        int numBlockingClients = 0;
        Iterator iterator = clients.iterator();
        while (iterator.hasNext()) {
            if (((com.google.android.gms.common.api.GoogleApiClient) iterator.next())
                    .maybeSignIn(this)) {
                numBlockingClients++;
            }
        }

        try {
            // The timeout result is ignored. After five seconds the load finishes even if some
            // clients never reported.
            semaphore.tryAcquire(numBlockingClients, 5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restores the interrupt flag so callers up the stack still see it.
            Thread.currentThread().interrupt();
        }

        return null;
    }

    @Override
    public final void onComplete() {
        // One permit per finished client.
        semaphore.release();
    }
}
