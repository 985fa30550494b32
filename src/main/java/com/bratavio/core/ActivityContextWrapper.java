/*
 * Wraps a context while always using the application context as its base, keeping the given
 * context for system-service lookups and, when that context is an Activity, for launching
 * activities. The constructor and any later setBaseContext call refresh all three fields together,
 * so getActivity, getWrappedContext and getSystemService follow the most recently set context.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityContextWrapper extends MutableContextWrapper {
    private Context appContext;
    private Context baseContext;
    @Nullable
    private Activity activity;

    public ActivityContextWrapper(Context context) {
        super(context);
        setBaseContext(context);
    }

    @Override
    @Nullable
    public final Object getSystemService(@NonNull String name) {
        // Looked up on the wrapped context rather than on the application base.
        return this.baseContext.getSystemService(name);
    }

    @Nullable
    public final Activity getActivity() {
        return this.activity;
    }

    // The application context becomes the base; the given context is kept for system services.
    @Override
    public final void setBaseContext(Context baseContext) {
        this.appContext = baseContext.getApplicationContext();
        // Null for any non-Activity context, which sends startActivity down the
        // application-context branch.
        this.activity = baseContext instanceof Activity ? (Activity) baseContext : null;
        this.baseContext = baseContext;
        super.setBaseContext(this.appContext);
    }

    public final Context getWrappedContext() {
        return this.baseContext;
    }

    @Override
    public final void startActivity(Intent intent) {
        Activity current = this.activity;
        if (current != null) {
            current.startActivity(intent);
        } else {
            // Outside an activity the intent needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.appContext.startActivity(intent);
        }
    }
}
