/*
 * Declares what a concrete ad holder must supply to callers: its native view, icon and media
 * content, the container it fills, its layout id and its teardown.
 */
package com.bratavio.core;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzacj;

public abstract class AbstractAdHolder extends Ad
{

    protected AbstractAdHolder(final ServiceDependencies context)
    {
        super(context);
    }
    /**
     * Returns the zzacj view as the concrete holder builds it.
     */
    public abstract zzacj getNativeAdView();
    public abstract AdMediaContent getIconContent();
    public abstract AdMediaContent getMediaContent();
    /**
     * Fills adContainer, with result holding the views it uses.
     */
    public abstract void populateAdView(ViewGroup adContainer, AdViewGroupHolder result);
    public abstract View getAdContainer();
    public abstract void destroyAd();
    public abstract int getLayoutId();

}
