package com.bratavio.core;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * <p>This interface represents an activity to which callbacks can be added.
 */
public interface ActivityLifecycleHost
{

    /**
     * <p>Adds a {@link LifecycleCallback} to this {@code
     * ActivityLifecycleHost}.</p>
     *
     * @param callbackName the name of the {@code LifecycleCallback}.
     * @param callback     the {@code LifecycleCallback} to add.
     */
    public abstract void registerCallback( String callbackName,
                                           LifecycleCallback callback );

    /**
     * Returns the activity of this {@code ActivityLifecycleHost}.
     */
    public abstract Activity getActivity();

    /**
     * <p>Gets the callback of the specified type from this host.</p>
     *
     *
     * @param <T>          the type of the {@code LifecycleCallback}.
     * @param callbackName the name of the {@code LifecycleCallback}.
     * @param type         the type of the {@code LifecycleCallback} to return.
     */
    public abstract <T extends LifecycleCallback> T getCallback( String callbackName,
                                                                 Class<T> type );

    /**
     * Starts the intent from the host activity. The requestCode comes back with the result so
     * callers can tell their requests apart.
     */
    public abstract void startActivityForResult( Intent intent, int requestCode );
}
