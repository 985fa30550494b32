/*
 * Carries the assets of one native ad, including text, images, icon, rating, video controller and
 * override flags, as mutable state that subclasses fill through the final setters. Subclasses must
 * implement trackViews to register the container and asset views, and may override trackView,
 * untrackView, cleanUp and the media getters, whose defaults do nothing or return zero. No method
 * synchronizes, so sharing an instance across threads needs outside locking.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import java.util.List;
import java.util.Map;

public abstract class NativeAdMapper {

    public boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    @RecentlyNonNull
    public final String getHeadline() {
        // The annotation is not checked here: before setHeadline runs this returns null, and the
        // same holds for each getter whose field has not been set.
        return headline;
    }

    @RecentlyNonNull
    public final List<NativeAdImage> getImages() {
        // setImages stores the caller's list reference and this returns that same reference, so a
        // change made through either is seen through the other.
        return images;
    }

    @RecentlyNonNull
    public final String getCallToAction() {
        return callToAction;
    }

    @RecentlyNonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    @RecentlyNonNull
    public final String getStore() {
        return store;
    }

    @RecentlyNonNull
    public final String getPrice() {
        return price;
    }

    @RecentlyNonNull
    public final NativeAdImage getIcon() {
        return icon;
    }

    @RecentlyNonNull
    public final String getBody() {
        return body;
    }

    @RecentlyNonNull
    public final Double getStarRating() {
        // Boxed Double, so an unset rating is null rather than 0.0; unboxing it before
        // setStarRating has run throws NullPointerException.
        return starRating;
    }

    public final void setHeadline(@RecentlyNonNull String headline) {
        this.headline = headline;
    }

    public final void setImages(@RecentlyNonNull List<NativeAdImage> images) {
        this.images = images;
    }

    public final void setBody(@RecentlyNonNull String body) {
        this.body = body;
    }

    public final void setIcon(@RecentlyNonNull NativeAdImage icon) {
        this.icon = icon;
    }

    public final void setCallToAction(@RecentlyNonNull String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(@RecentlyNonNull String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setStarRating(@RecentlyNonNull Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(@RecentlyNonNull String store) {
        this.store = store;
    }

    public final void setPrice(@RecentlyNonNull String price) {
        this.price = price;
    }

    /**
     * Default of 0 for a mapper without media; subclasses that have media override this.
     */
    public float getMediaContentAspectRatio() {
        return 0;
    }

    public float getDuration() {
        return duration;
    }

    public float getCurrentTime() {
        // The long 0L widens to 0.0f; subclasses override this to report a real value.
        return 0L;
    }

    public final void setVideoController(@RecentlyNonNull ListenerEvents videoController) {
        this.videoController = videoController;
    }

    @RecentlyNonNull
    public final Bundle getExtras() {
        // extras starts as an empty Bundle and has no setter, so this never returns null and
        // callers add entries by mutating the returned instance.
        return extras;
    }

    public final boolean isOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public final boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    @RecentlyNonNull
    public final Object getOverrideExtras() {
        return overrideExtras;
    }

    @RecentlyNonNull
    public final ListenerEvents getVideoController() {
        return videoController;
    }

    @RecentlyNonNull
    public final View getAdChoicesView() {
        return adChoicesView;
    }

    @RecentlyNonNull
    public View getMediaView() {
        // Unlike most getters here it is not final: mediaView has no setter, so a subclass
        // supplies a view by overriding this method.
        return mediaView;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    /**
     * Subclasses implement this to register the container view and its asset views, split into
     * those that should receive clicks and those that should not.
     */
    public abstract void trackViews(@RecentlyNonNull View containerView, @RecentlyNonNull Map<String, View> clickableAssetViews, @RecentlyNonNull Map<String, View> nonClickableAssetViews);

    public final void setOverrideExtras(@RecentlyNonNull Object overrideExtras) {
        this.overrideExtras = overrideExtras;
    }

    /**
     * Empty by default, like trackView and cleanUp, so a subclass overrides only the hooks it
     * needs.
     */
    public void untrackView(@RecentlyNonNull View view) {
    }

    public void trackView(@RecentlyNonNull View view) {
    }

    public void cleanUp() {
    }

    private String headline;
    private List<NativeAdImage> images;
    private String body;
    private NativeAdImage icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private ListenerEvents videoController;
    private Bundle extras = new Bundle();
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;
    private Object overrideExtras;
    private View adChoicesView;
    private float duration;
    private View mediaView;
    private boolean hasVideoContent;
}
