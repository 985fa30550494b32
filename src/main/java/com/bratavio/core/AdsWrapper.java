/*
 * Adapts one zzaqe delegate to a set of named methods, each of which forwards its arguments to a
 * single zz-prefixed method on that delegate and returns that method's result unchanged. getAdView
 * is the one method that unwraps and casts the result. Any Context argument is wrapped with
 * ObjectWrapper.wrap before it is passed on. Every call runs inside a try that turns any Throwable
 * into a checked zzdrl, so callers deal with one exception type. Besides the delegate the class
 * keeps no state and enforces no call order; any ordering rules belong to the delegate.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzamn;
import com.google.android.gms.internal.ads.zzaqe;
import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzaqm;
import com.google.android.gms.internal.ads.zzaqn;
import com.google.android.gms.internal.ads.zzaqq;
import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzdrl;

import java.util.List;

public final class AdsWrapper {
    /**
     * The only state, and every method forwards to it. Many method parameters are also named
     * adListener and shadow this field, which is why each call goes through this.adListener.
     */
    private final zzaqe adListener;

    /**
     * There is no null check here: a null delegate only shows up on the first call, where the
     * NullPointerException is raised inside the try and rethrown as zzdrl.
     */
    public AdsWrapper(zzaqe adListener) {
        this.adListener = adListener;
    }

    public final void initialize(Context context, AdEvent adListener, String str, String str2,
                                 zzaqh adRequest, AccountInfo accountInfo, List<String> adView) throws zzdrl {
        try {
            // The Context is boxed with ObjectWrapper.wrap before forwarding. The second argument
            // is the AdEvent parameter, not the field of the same name.
            this.adListener.zzr(ObjectWrapper.wrap(context), adListener, str, str2, adRequest, accountInfo, adView);
        } catch (Throwable e) {
            // Catching Throwable rather than Exception means runtime exceptions and errors from
            // the delegate also reach callers as the checked zzdrl, which is built from the
            // original throwable.
            throw new zzdrl(e);
        }
    }

    public final void loadBannerAd(Context context, AdViewGroupHolder adView, AdEvent adListener, String str, String str2,
                                   zzaqh adRequest) throws zzdrl {
        try {
            // Follows the same pattern as initialize, but the AdViewGroupHolder comes before the
            // listener in the forwarded argument order.
            this.adListener.zzJ(ObjectWrapper.wrap(context), adView, adListener, str, str2, adRequest);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final zzaqn getAdMetadata() throws zzdrl {
        try {
            return this.adListener.zzN();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final zzaqk getNativeAd() throws zzdrl {
        try {
            return this.adListener.zzK();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void destroy() throws zzdrl {
        try {
            this.adListener.zzi();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final Key2 getAdListener() throws zzdrl {
        try {
            return this.adListener.zzI();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void pause(Context context) throws zzdrl {
        try {
            this.adListener.zzE(ObjectWrapper.wrap(context));
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final zzaqm getCustomRenderer() throws zzdrl {
        try {
            return this.adListener.zzM();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    /**
     * Here the shadowing parameter is a zzaxd and the list parameter is named str; both go to zzy
     * unchanged once the Context is wrapped.
     */
    public final void initializeAdapters(Context context, zzaxd adListener, List<String> str) throws zzdrl {
        try {
            this.adListener.zzy(ObjectWrapper.wrap(context), adListener, str);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void loadInterstitialAd(Context context, AdViewGroupHolder adView, AdEvent adListener, String str,
                                         String str2, zzaqh adRequest) throws zzdrl {
        try {
            this.adListener.zzj(ObjectWrapper.wrap(context), adView, adListener, str, str2, adRequest);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void showRewardedVideo(Context context, AdEvent adListener, String str, zzaqh adRequest) throws zzdrl {
        try {
            this.adListener.zzG(ObjectWrapper.wrap(context), adListener, str, adRequest);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final View getAdView() throws zzdrl {
        try {
            // The unwrap and the cast both sit inside the try, so a result that is not a View
            // reaches the caller as a zzdrl built from a ClassCastException.
            return (View) ObjectWrapper.unwrap(this.adListener.zzf());
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final boolean isLoaded() throws zzdrl {
        try {
            // The delegate's boolean is returned as is; a failure is never turned into false but
            // is thrown as zzdrl.
            return this.adListener.zzq();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void resume(Context context) throws zzdrl {
        try {
            this.adListener.zzL(ObjectWrapper.wrap(context));
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    /**
     * Unlike pause and resume, start and stop take no Context and forward nothing but the call
     * itself.
     */
    public final void start() throws zzdrl {
        try {
            this.adListener.zzh();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final zzacj getVideoController() throws zzdrl {
        try {
            return this.adListener.zzB();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final Key2 getAdapterListener() throws zzdrl {
        try {
            return this.adListener.zzH();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void setImmersiveMode(boolean z) throws zzdrl {
        try {
            // The flag is passed straight to zzA with no checks.
            this.adListener.zzA(z);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void stop() throws zzdrl {
        try {
            this.adListener.zzp();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void release() throws zzdrl {
        try {
            this.adListener.zzm();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void setAdUnitId(AdEvent adListener, String str) throws zzdrl {
        try {
            this.adListener.zzo(adListener, str);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void loadNativeAd(Context context, AdEvent adListener, String str, zzaxd adRequest,
                                   String str2) throws zzdrl {
        try {
            this.adListener.zzn(ObjectWrapper.wrap(context), adListener, null, adRequest, str2);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void loadRewardedAd(Context context, AdEvent adListener, String str, String str2, zzaqh adRequest)
            throws zzdrl {
        try {
            this.adListener.zzk(ObjectWrapper.wrap(context), adListener, str, str2, adRequest);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void loadAppOpenAd(Context context, AdEvent adListener, String str, zzaqh adRequest) throws zzdrl {
        try {
            this.adListener.zzD(ObjectWrapper.wrap(context), adListener, str, adRequest);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void unregister() throws zzdrl {
        try {
            this.adListener.zzl();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void registerNativeListeners(Context context, zzamn adListener, List<ParcelableStringBundle> str)
            throws zzdrl {
        try {
            // The same list reference is handed to zzF, with no check for null or empty.
            this.adListener.zzF(ObjectWrapper.wrap(context), adListener, str);
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final void setAppContext(Context context) throws zzdrl {
        try {
            this.adListener.zzw(ObjectWrapper.wrap(context));
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final zzaqq getNativeAdListener() throws zzdrl {
        try {
            return this.adListener.zzC();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }

    public final boolean isInitialized() throws zzdrl {
        try {
            // As with isLoaded, a failing check is reported by exception, never by a false result.
            return this.adListener.zzx();
        } catch (Throwable e) {
            throw new zzdrl(e);
        }
    }
}
