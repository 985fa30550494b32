/*
 * Immutable snapshot of the context, config, extras and listener taken from a FragmentHelper.
 * toBuilder turns the snapshot back into a new helper.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.os.Bundle;

public final class AdRequestParams {
    private final ConfigStore adConfig;
    private final Bundle extras;
    private final Context context;
    private final AdToken listener;

    AdRequestParams(FragmentHelper builder, DefaultConstructorMarker marker) {
        this.context = builder.context;
        this.adConfig = builder.adConfig;
        this.extras = builder.extras;
        this.listener = builder.listener;
    }

    /**
     * The listener is not passed to the new helper, so the returned builder carries only the
     * context, config and extras.
     */
    final FragmentHelper toBuilder() {
        FragmentHelper builder = new FragmentHelper();
        builder.setContext(this.context);
        builder.setAdConfig(this.adConfig);
        builder.setExtras(this.extras);
        return builder;
    }

    /**
     * The argument is ignored. The stored context is returned whatever is passed in.
     */
    final Context getContext(Context context) {
        return this.context;
    }

    final AdToken getListener() {
        return this.listener;
    }

    final ConfigStore getAdConfig() {
        return this.adConfig;
    }

    final Bundle getExtras() {
        return this.extras;
    }
}
