package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lightweight host-level abstraction for rendering ads.
 */
public abstract class AdHost {

    /**
     * Holds no state; the public constructor taking ef0 only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Listener for host events.
     */
    public interface AdEventListener {
        void onAdLoaded();
        void onAdImpression();
        void onAdClicked();
        void onAdShown();
        void onError(String message);
        void onAdDismissed();
    }

    /**
     * May be null or replaced at any time; each event checks it when fired, and events arriving
     * with no listener are dropped, not queued.
     */
    public AdEventListener listener;
    private boolean shown; // set on the first shown callback

    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Triggers a load.
     */
    public abstract void loadAd();

    /**
     * Shows the ad within the given activity.
     */
    public abstract void showAd(Activity activity);

    /**
     * Returns the callback that forwards ad events to the listener.
     */
    public AdListener getCallback() {
        return callback;
    }

    /**
     * Created once per host, so getCallback always returns this same instance. Each event runs the
     * AdListener behaviour first, then forwards.
     */
    private AdListener callback = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();

            if (listener != null) {
                listener.onAdImpression();
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            // Only ever moves from false to true; every shown event still reaches the listener.
            if (!shown) {
                shown = true;
            }
            if (listener != null) listener.onAdShown();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (listener != null) listener.onAdDismissed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            if (listener != null) {
                // The listener receives only the string taken from the error, not the error
                // object.
                listener.onError(loadAdError.getMessage());
            }
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Mutable and reusable; each build reads the current fields and creates a new host.
     */
    public static final class Builder {
        private int type; // 10, 20 or 30; any other value builds nothing
        private int style; // for native
        private String adUnitId; // required for every type
        private ViewGroup container; // required for types 10 and 30
        private AuthenticatorMapper config; // required for type 10

        private Context context; // required for types 20 and 30

        /**
         * Build an AdHost for the current configuration. Returns null if the
         * ad unit id is missing, the type is unknown, or a parameter checked
         * for the type is missing.
         */
        public final AdHost build() {
            // An empty id is rejected like null, before the type is checked.
            if (adUnitId == null || adUnitId.isEmpty()) return null;

            AdHost host = null;
            switch (type) {
                case 10:
                    // Type 10 needs both config and container; context and style are ignored.
                    if (config == null || container == null) return null;
                    host = new ContainerAdLoader(container, adUnitId, config);
                    break;
                case 20:
                    if (context == null) return null;
                    // Type 20 needs only context; container, config and style are ignored.
                    host = new InterstitialAdHelper(context, adUnitId);
                    break;
                case 30:
                    if (context == null) return null;
                    // only the context is validated; a missing container fails here
                    Intrinsics.checkNotNull(container);
                    host = new NativeAdPresenter(context, container, adUnitId, style);
                    break;
                default:
                    return null;
            }

            return host;
        }

        public final Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public final Builder setConfig(AuthenticatorMapper config) {
            this.config = config;
            return this;
        }

        public final Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public final Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public final Builder setType(int type) {
            this.type = type;
            return this;
        }

        public final Builder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
