/*
 * Forwards banner, adaptive-banner and fullscreen load requests to an AdUnitLoader built from the
 * context and listener given at construction. Each public method checks its own arguments, then
 * checks the stored fields again before use.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Every load call builds a fresh AdUnitLoader from the stored context and listener. No handler
 * is reused between calls.
 */
public final class AdLoaderFacade {

    /**
     * Set only by the constructor, yet checked for null again in each load method.
     */
    private Context appContext;
    private AdHost.AdEventListener listener;

    public static final Companion Companion = new Companion(null);
    private static int loadCount = 1;

    /**
     * Throws at once if context or listener is null, so a bad facade fails at creation rather than
     * on its first load.
     */
    public AdLoaderFacade(final Context context, final AdHost.AdEventListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.appContext = context;
        this.listener = listener;
    }

    /**
     * The int size goes to AdUnitLoader unchanged.
     */
    public final void loadBanner(final String adUnitId, final ViewGroup viewGrp, final int size) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(viewGrp, "viewGrp");
        final Context ctx = this.appContext;
        // The field is read into a local first, so the value that was checked is the one handed to
        // the loader.
        Intrinsics.checkNotNull(ctx);
        final AdHost.AdEventListener listener = this.listener;
        Intrinsics.checkNotNull(listener);
        final AdUnitLoader ads = new AdUnitLoader(ctx, listener);
        ads.loadBanner(adUnitId, viewGrp, size);
    }

    /**
     * Same flow as loadBanner, but the size is an AuthenticatorMapper and must itself be non-null.
     */
    public final void loadAdaptiveBanner(final String adUnitId, final ViewGroup viewGrp, final AuthenticatorMapper adSize) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(viewGrp, "viewGrp");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        final Context ctx = this.appContext;
        Intrinsics.checkNotNull(ctx);
        final AdHost.AdEventListener listener = this.listener;
        Intrinsics.checkNotNull(listener);
        final AdUnitLoader ads = new AdUnitLoader(ctx, listener);
        ads.loadAdaptiveBanner(adUnitId, viewGrp, adSize);
    }

    /**
     * Takes an Activity instead of a ViewGroup and size, and passes it straight to the loader.
     */
    public final void loadFullscreen(final String adUnitId, final Activity activity) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        final Context ctx = this.appContext;
        Intrinsics.checkNotNull(ctx);
        final AdHost.AdEventListener listener = this.listener;
        Intrinsics.checkNotNull(listener);
        final AdUnitLoader ads = new AdUnitLoader(ctx, listener);
        ads.loadFullscreen(adUnitId, activity);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored and may be null, as in the static Companion initializer.
         */
        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

}
