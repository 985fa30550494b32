package com.bratavio.core;

/**
 * Passes the loaded result on to the owner's signal store.
 */

final class ResultCallback24 implements FutureCallback
{
    final AdSignalLoader owner;

    @Override
    public final void onFailure(Throwable ignored)
    {
        // Failures are ignored.
    }

    @Override
    public final void onSuccess(Object result)
    {
        // A result of any other type throws ClassCastException here, inside the callback.
        final AdRequest6 adRequest6 = (AdRequest6) result;

        this.owner.signalStore.set(adRequest6);
    }

    ResultCallback24(AdSignalLoader owner)
    {
        this.owner = owner;
    }
}
