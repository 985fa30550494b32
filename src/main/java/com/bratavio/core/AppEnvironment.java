/*
 * Holds a config, an application context and a weak context reference taken from a
 * ContextBuilder2, and hands them out through package getters. createOperation wraps the context
 * and config in a new ContextOperation inside a ClickContext on each call.
 */
package com.bratavio.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class AppEnvironment
{
    private final SdkVersionParcel config;
    private final Context context;
    private final WeakReference<Context> weakContext;

    AppEnvironment(ContextBuilder2 builder, UnusedPlaceholder4 conf)
    {
        this.config = builder.callback;
        this.context = builder.appContext;
        this.weakContext = builder.contextRef;
    }

    public final ClickContext createOperation()
    {
        return new ClickContext(new ContextOperation(this.context, this.config));
    }

    final SdkVersionParcel getConfig()
    {
        return this.config;
    }

    final Context getContext()
    {
        return this.context;
    }

    final WeakReference<Context> getWeakContext()
    {
        return this.weakContext;
    }

    final String getConfigValue()
    {
        // Asks the AppController singleton to resolve the config's versionName against the held
        // context.
        return AppController.getInstance().resolveValue(this.context, this.config.versionName);
    }
}
