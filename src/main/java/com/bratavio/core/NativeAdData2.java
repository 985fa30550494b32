/*
 * Holds the assets of one native ad behind synchronized getters and setters. It is filled either
 * by static factories that copy values out of a zzaqm, zzaqn or zzaqq object, or by the setters
 * directly. String assets live in one keyed map, so a null value removes its key and the getter
 * for it then returns null. Every factory catches RemoteException from the source calls, logs it
 * and returns null. destroy() tears down both web views and drops most references, clearing the
 * two maps in place rather than replacing them.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzada;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzahc;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzaqm;
import com.google.android.gms.internal.ads.zzaqn;
import com.google.android.gms.internal.ads.zzaqq;
import com.google.android.gms.internal.ads.zzcew;

import java.util.Collections;
import java.util.List;

public final class NativeAdData2 {
    /**
     * Kind code set by the factories: 6 from createNativeAd, 2 from fromAppInstallAdDirect and 1
     * from fromContentAdDirect. setType can replace it, and destroy() leaves it unchanged.
     */
    private int type;
    private double starRating;
    private View imageView;
    private zzacj videoController;
    private zzahc adSource;
    private zzahk icon;
    private zzahk logoIcon;
    private zzada logo;
    /**
     * Starts as an empty list, so getImages returns non-null unless setImages is given null. It is
     * separate from rawImages, which the factories fill and getFirstImage reads.
     */
    private List<zzada> images = Collections.emptyList();
    private View mediaView;
    private String customTemplateId;
    private Bundle extras;
    /**
     * Untyped list taken straight from the source object. Elements are not checked when stored,
     * and getFirstImage converts only an IBinder first element.
     */
    private List<?> rawImages;
    private IObjectWrapper wrappedNativeAd;
    private IObjectWrapper wrappedMediaView;
    /**
     * Both maps are final and are handed out by getTemplateMap and getAssetMap, so destroy()
     * clears them in place and any held reference sees them empty.
     */
    private final MutableItemMap<String, zzagu> templates = new MutableItemMap<>();
    /**
     * Keys written by the factories: headline, body, call_to_action, store, price and advertiser.
     */
    private final MutableItemMap<String, String> assets = new MutableItemMap<>();
    private float mediaAspectRatio;
    private AdWebView adWebView;
    private AdWebView mediaWebView;
    private String clickUrl;

    /**
     * Passes the zzaqm values to createNativeAd, so the result has type 6. Advertiser is given as
     * null, so that key stays absent, and the media aspect ratio is 0.
     */
    public static NativeAdData2 fromAppInstallAd(zzaqm appInstallAd) {
        try {
            return createNativeAd(wrapVideoController(appInstallAd.zzt(), null), appInstallAd.zzv(), (View)unwrapView(appInstallAd.zzu()), appInstallAd.zze(), appInstallAd.zzf(), appInstallAd.zzg(), appInstallAd.zzr(), appInstallAd.zzi(), (View)unwrapView(appInstallAd.zzw()), appInstallAd.zzx(), appInstallAd.zzk(), appInstallAd.zzl(), appInstallAd.zzj(), appInstallAd.zzh(), (String)null, 0.0F);
        } catch (RemoteException e) {
            Logger6.logError("Failed to get native ad assets from app install ad mapper", e);
            return null;
        }
    }

    /**
     * Yields null when the source has no zzacj, else a zzcew built from it and the zzaqq. That
     * zzaqq is null for every caller except fromUnifiedAd.
     */
    private static zzcew wrapVideoController(zzacj videoController, zzaqq unifiedNativeAd) {
        return videoController == null ? null : new zzcew(videoController, unifiedNativeAd);
    }

    /**
     * Unlike the other factories, it also hands the zzaqq to wrapVideoController and takes the
     * media aspect ratio from the source instead of passing 0.
     */
    public static NativeAdData2 fromUnifiedAd(zzaqq unifiedAd) {
        try {
            return createNativeAd(wrapVideoController(unifiedAd.zzn(), unifiedAd), unifiedAd.zzo(), (View)unwrapView(unifiedAd.zzp()), unifiedAd.zze(), unifiedAd.zzf(), unifiedAd.zzg(), unifiedAd.zzs(), unifiedAd.zzi(), (View)unwrapView(unifiedAd.zzq()), unifiedAd.zzr(), unifiedAd.zzl(), unifiedAd.zzm(), unifiedAd.zzk(), unifiedAd.zzh(), unifiedAd.zzj(), unifiedAd.zzz());
        } catch (RemoteException e) {
            Logger6.logError("Failed to get native ad assets from unified ad mapper", e);
            return null;
        }
    }

    /**
     * Shared builder for three factories. Each argument goes to its field or, for strings, through
     * setAsset, so a null string leaves that key unset. For example, fromContentAd passes null
     * store and price, so getStore() and getPrice() return null, and its -1.0 star rating is
     * stored as given.
     */
    private static NativeAdData2 createNativeAd(zzacj videoController, zzahc adSource, View imageView, String headline, List images, String body, Bundle extras, String callToAction, View mediaView, IObjectWrapper wrappedMediaView, String store, String price, double starRating, zzahk icon, String advertiser, float mediaAspectRatio) {
        NativeAdData2 mediatedNativeAd = new NativeAdData2();
        mediatedNativeAd.type = 6;
        mediatedNativeAd.videoController = videoController;
        mediatedNativeAd.adSource = adSource;
        mediatedNativeAd.imageView = imageView;
        mediatedNativeAd.setAsset("headline", headline);
        mediatedNativeAd.rawImages = images;
        mediatedNativeAd.setAsset("body", body);
        mediatedNativeAd.extras = extras;
        mediatedNativeAd.setAsset("call_to_action", callToAction);
        mediatedNativeAd.mediaView = mediaView;
        mediatedNativeAd.wrappedMediaView = wrappedMediaView;
        mediatedNativeAd.setAsset("store", store);
        mediatedNativeAd.setAsset("price", price);
        mediatedNativeAd.starRating = starRating;
        mediatedNativeAd.icon = icon;
        mediatedNativeAd.setAsset("advertiser", advertiser);
        mediatedNativeAd.setMediaAspectRatio(mediaAspectRatio);
        return mediatedNativeAd;
    }

    /**
     * Copies the same zzaqm values as fromAppInstallAd but builds the object inline with type 2.
     * Advertiser is never set, and mediaAspectRatio keeps its default 0.
     */
    public static NativeAdData2 fromAppInstallAdDirect(zzaqm appInstallAd) {
        try {
            zzcew videoController = wrapVideoController(appInstallAd.zzt(), (zzaqq)null);
            zzahc adSource = appInstallAd.zzv();
            // The View cast throws ClassCastException if the unwrapped object is another type.
            // Only RemoteException is caught below, so that error reaches the caller.
            View imageView = (View) unwrapView(appInstallAd.zzu());
            String headline = appInstallAd.zze();
            List images = appInstallAd.zzf();
            String body = appInstallAd.zzg();
            Bundle extras = appInstallAd.zzr();
            String callToAction = appInstallAd.zzi();
            View mediaView = (View) unwrapView(appInstallAd.zzw());
            IObjectWrapper mediaViewObject = appInstallAd.zzx();
            String store = appInstallAd.zzk();
            String price = appInstallAd.zzl();
            double starRating = appInstallAd.zzj();
            zzahk icon = appInstallAd.zzh();
            NativeAdData2 mediatedNativeContentAd = new NativeAdData2();
            mediatedNativeContentAd.type = 2;
            mediatedNativeContentAd.videoController = videoController;
            mediatedNativeContentAd.adSource = adSource;
            mediatedNativeContentAd.imageView = imageView;
            mediatedNativeContentAd.setAsset("headline", headline);
            mediatedNativeContentAd.rawImages = images;
            mediatedNativeContentAd.setAsset("body", body);
            mediatedNativeContentAd.extras = extras;
            mediatedNativeContentAd.setAsset("call_to_action", callToAction);
            mediatedNativeContentAd.mediaView = mediaView;
            mediatedNativeContentAd.wrappedMediaView = mediaViewObject;
            mediatedNativeContentAd.setAsset("store", store);
            mediatedNativeContentAd.setAsset("price", price);
            mediatedNativeContentAd.starRating = starRating;
            mediatedNativeContentAd.icon = icon;
            return mediatedNativeContentAd;
        } catch (RemoteException e) {
            Logger6.logError("Failed to get native ad from app install ad mapper", e);
            return null;
        }
    }

    /**
     * Builds a type 6 object from a zzaqn. The value of zzh() goes into icon here, whereas
     * fromContentAdDirect stores the same value in logoIcon.
     */
    public static NativeAdData2 fromContentAd(zzaqn contentAd) {
        try {
            return createNativeAd(wrapVideoController(contentAd.zzs(), null), contentAd.zzt(), (View)unwrapView(contentAd.zzr()), contentAd.zze(), contentAd.zzf(), contentAd.zzg(), contentAd.zzp(), contentAd.zzi(), (View)unwrapView(contentAd.zzu()), contentAd.zzv(), null, null, -1.0D, contentAd.zzh(), contentAd.zzj(), 0.0F);
        } catch (RemoteException e) {
            Logger6.logError("Failed to get native ad assets from content ad mapper", e);
            return null;
        }
    }

    /**
     * Builds a type 1 object inline. Store, price and starRating are left unset, so the first two
     * read as null and the rating as 0.0, not the -1.0 used by fromContentAd.
     */
    public static NativeAdData2 fromContentAdDirect(zzaqn contentAd) {
        try {
            zzcew videoController = wrapVideoController(contentAd.zzs(), (zzaqq)null);
            zzahc adSource = contentAd.zzt();
            View imageView = (View) unwrapView(contentAd.zzr());
            String headline = contentAd.zze();
            List images = contentAd.zzf();
            String body = contentAd.zzg();
            Bundle extras = contentAd.zzp();
            String callToAction = contentAd.zzi();
            View mediaView = (View) unwrapView(contentAd.zzu());
            IObjectWrapper mediaViewObject = contentAd.zzv();
            String advertiser = contentAd.zzj();
            zzahk logo = contentAd.zzh();
            NativeAdData2 mediatedNativeContentAd = new NativeAdData2();
            mediatedNativeContentAd.type = 1;
            mediatedNativeContentAd.videoController = videoController;
            mediatedNativeContentAd.adSource = adSource;
            mediatedNativeContentAd.imageView = imageView;
            mediatedNativeContentAd.setAsset("headline", headline);
            mediatedNativeContentAd.rawImages = images;
            mediatedNativeContentAd.setAsset("body", body);
            mediatedNativeContentAd.extras = extras;
            mediatedNativeContentAd.setAsset("call_to_action", callToAction);
            mediatedNativeContentAd.mediaView = mediaView;
            mediatedNativeContentAd.wrappedMediaView = mediaViewObject;
            mediatedNativeContentAd.setAsset("advertiser", advertiser);
            mediatedNativeContentAd.logoIcon = logo;
            return mediatedNativeContentAd;
        } catch (RemoteException e) {
            Logger6.logError("Failed to get native ad from content ad mapper", e);
            return null;
        }
    }

    /**
     * A null value removes the key instead of storing null, so absent and null assets look the
     * same to getAsset. A repeated key overwrites the earlier value.
     */
    public final synchronized void setAsset(String key, String value) {
        if (value == null) {
            this.assets.remove(key);
        } else {
            this.assets.put(key, value);
        }

    }

    /**
     * Same null-removes rule as setAsset, applied to the template map.
     */
    public final synchronized void setTemplate(String key, zzagu value) {
        if (value == null) {
            this.templates.remove(key);
        } else {
            this.templates.put(key, value);
        }

    }

    /**
     * Returns null for any key never set or set to null. Every named string getter in this class
     * reads through here.
     */
    public final synchronized String getAsset(String key) {
        return this.assets.get(key);
    }

    public final synchronized String getCallToAction() {
        return this.getAsset("call_to_action");
    }

    public final synchronized String getBody() {
        return this.getAsset("body");
    }

    public final synchronized String getPrice() {
        return this.getAsset("price");
    }

    public final synchronized String getHeadline() {
        return this.getAsset("headline");
    }

    /**
     * Creates an empty Bundle on the first call, so the result is never null. After destroy()
     * nulls the field, the next call hands back a new empty Bundle, and the earlier extras are
     * gone.
     */
    public final synchronized Bundle getExtras() {
        if (this.extras == null) {
            this.extras = new Bundle();
        }

        return this.extras;
    }

    public final synchronized String getStore() {
        return this.getAsset("store");
    }

    /**
     * Looks only at element 0 of rawImages. It returns null for a null or empty list, or when that
     * element is not an IBinder; otherwise it returns the zzahk that zzahj.zzg builds from it.
     */
    public final zzahk getFirstImage() {
        if (this.rawImages != null && this.rawImages.size() != 0) {
            Object images = this.rawImages.get(0);
            return images instanceof IBinder ? zzahj.zzg((IBinder)images) : null;
        } else {
            return null;
        }
    }

    /**
     * Destroys each web view before dropping it, then nulls or clears the other references. Type,
     * starRating, mediaAspectRatio, clickUrl, images and logo keep their values.
     */
    public final synchronized void destroy() {
        if (this.adWebView != null) {
            this.adWebView.destroy();
            this.adWebView = null;
        }

        if (this.mediaWebView != null) {
            this.mediaWebView.destroy();
            this.mediaWebView = null;
        }

        this.wrappedNativeAd = null;
        // Cleared rather than reassigned, because the maps are final and may be held by callers of
        // getTemplateMap or getAssetMap.
        this.templates.clear();
        this.assets.clear();
        this.videoController = null;
        this.adSource = null;
        this.imageView = null;
        this.rawImages = null;
        this.extras = null;
        this.mediaView = null;
        this.wrappedMediaView = null;
        this.icon = null;
        this.logoIcon = null;
        this.customTemplateId = null;
    }

    public final synchronized String getAdvertiser() {
        return this.getAsset("advertiser");
    }

    /**
     * Returns null for a null wrapper instead of calling ObjectWrapper.unwrap. The result type is
     * unchecked here and is fixed by the caller's cast.
     */
    private static <T> T unwrapView(IObjectWrapper obj) {
        return obj == null ? null : ObjectWrapper.unwrap(obj);
    }

    public final synchronized void setMediaAspectRatio(float mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public final synchronized void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final synchronized int getType() {
        return this.type;
    }

    public final synchronized zzacj getVideoController() {
        return this.videoController;
    }

    public final synchronized zzahc getAdSource() {
        return this.adSource;
    }

    public final synchronized View getImageView() {
        return this.imageView;
    }

    public final synchronized void setIcon(zzahk icon) {
        this.icon = icon;
    }

    /**
     * Returns the live map, not a copy, so writes through it bypass setTemplate's null handling
     * and the object lock.
     */
    public final synchronized MutableItemMap<String, zzagu> getTemplateMap() {
        return this.templates;
    }

    public final synchronized View getMediaView() {
        return this.mediaView;
    }

    public final synchronized List<zzada> getImages() {
        return this.images;
    }

    public final synchronized void setVideoController(zzacj videoController) {
        this.videoController = videoController;
    }

    public final synchronized zzada getLogo() {
        return this.logo;
    }

    /**
     * Likewise returns the live asset map that getAsset reads.
     */
    public final synchronized MutableItemMap<String, String> getAssetMap() {
        return this.assets;
    }

    public final synchronized double getStarRating() {
        return this.starRating;
    }

    public final synchronized void setType(int type) {
        this.type = type;
    }

    /**
     * Accepts a typed list, but getFirstImage converts the first element only if it is an IBinder.
     */
    public final synchronized void setRawImages(List<zzagu> rawImages) {
        this.rawImages = rawImages;
    }

    public final synchronized void setLogoIcon(zzahk logoIcon) {
        this.logoIcon = logoIcon;
    }

    public final synchronized void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public final synchronized IObjectWrapper getWrappedNativeAd() {
        return this.wrappedNativeAd;
    }

    public final synchronized IObjectWrapper getWrappedMediaView() {
        return this.wrappedMediaView;
    }

    public final synchronized List<?> getRawImages() {
        return this.rawImages;
    }

    public final synchronized void setCustomTemplateId(String customTemplateId) {
        this.customTemplateId = customTemplateId;
    }

    public final synchronized void setMediaWebView(AdWebView mediaWebView) {
        this.mediaWebView = mediaWebView;
    }

    public final synchronized AdWebView getMediaWebView() {
        return this.mediaWebView;
    }

    public final synchronized void setLogo(zzada logo) {
        this.logo = logo;
    }

    public final synchronized zzahk getLogoIcon() {
        return this.logoIcon;
    }

    public final synchronized void setAdWebView(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    public final synchronized void setAdSource(zzahc adSource) {
        this.adSource = adSource;
    }

    public final synchronized AdWebView getAdWebView() {
        return this.adWebView;
    }

    public final synchronized String getCustomTemplateId() {
        return this.customTemplateId;
    }

    public final synchronized zzahk getIcon() {
        return this.icon;
    }

    /**
     * Stores the list as given. A null here makes getImages return null, replacing the initial
     * empty list.
     */
    public final synchronized void setImages(List<zzada> images) {
        this.images = images;
    }

    public final synchronized void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public final synchronized float getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    public final synchronized String getClickUrl() {
        return this.clickUrl;
    }

    public final synchronized void setWrappedNativeAd(IObjectWrapper wrappedNativeAd) {
        this.wrappedNativeAd = wrappedNativeAd;
    }
}
