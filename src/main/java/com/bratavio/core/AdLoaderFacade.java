package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Every load call builds a fresh AdRequestHandler from the stored context and listener. No handler
 * is reused between calls.
 */
public final class AdLoaderFacade {

    private Context appContext;
    private AdController.AdEventListener listener;

    public static final Companion Companion = new Companion(null);
    private static int loadCount = 1;

    public AdLoaderFacade(final Context context, final AdController.AdEventListener listener) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(listener, "listener");
        this.appContext = context;
        this.listener = listener;
    }

    public final void loadBanner(final String adUnitId, final ViewGroup viewGrp, final int size) {
        NullChecks.checkNotNullParameter(adUnitId, "adUnitId");
        NullChecks.checkNotNullParameter(viewGrp, "viewGrp");
        // The fields are not final, so each is read into a local and checked before use. The same
        // pattern repeats in every load method.
        final Context ctx = this.appContext;
        NullChecks.checkNotNull(ctx);
        final AdController.AdEventListener listener = this.listener;
        NullChecks.checkNotNull(listener);
        final AdRequestHandler ads = new AdRequestHandler(ctx, listener);
        ads.loadBanner(adUnitId, viewGrp, size);
    }

    public final void loadAdaptiveBanner(final String adUnitId, final ViewGroup viewGrp, final AuthenticatorMapper adSize) {
        NullChecks.checkNotNullParameter(adUnitId, "adUnitId");
        NullChecks.checkNotNullParameter(viewGrp, "viewGrp");
        NullChecks.checkNotNullParameter(adSize, "adSize");
        final Context ctx = this.appContext;
        NullChecks.checkNotNull(ctx);
        final AdController.AdEventListener listener = this.listener;
        NullChecks.checkNotNull(listener);
        final AdRequestHandler ads = new AdRequestHandler(ctx, listener);
        ads.loadAdaptiveBanner(adUnitId, viewGrp, adSize);
    }

    public final void loadFullscreen(final String adUnitId, final Activity activity) {
        NullChecks.checkNotNullParameter(adUnitId, "adUnitId");
        NullChecks.checkNotNullParameter(activity, "activity");
        final Context ctx = this.appContext;
        NullChecks.checkNotNull(ctx);
        final AdController.AdEventListener listener = this.listener;
        NullChecks.checkNotNull(listener);
        final AdRequestHandler ads = new AdRequestHandler(ctx, listener);
        ads.loadFullscreen(adUnitId, activity);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument only separates this constructor from the private one and is ignored.
         * The Companion field passes null.
         */
        public Companion(final ConstructorMarker constructorMarker) {
            this();
        }

    }

}
