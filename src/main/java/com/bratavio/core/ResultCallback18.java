/*
 * Load callback that copies the loaded ad's value into the shared ResultHolder under that holder's
 * lock, then destroys the ad.
 */
package com.bratavio.core;

final class ResultCallback18 implements LoadCallback {
    final ResultHolder owner;

    ResultCallback18(ResultHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(Object ad) {
        synchronized (this.owner) {
            this.owner.result = ((Ad) ad).getValue();
            ((Ad) ad).destroy();
        }
    }

    @Override
    public final void onFailure() {
        synchronized (this.owner) {
        }
    }
}
