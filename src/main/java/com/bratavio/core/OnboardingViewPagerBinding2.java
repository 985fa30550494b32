/*
 * Abstract data-binding base for the onboarding pager layout, exposing its two images, recycler
 * and three text views as public fields set once by the constructor. The static inflate methods
 * create the binding through ViewDataBinding.inflateInternal with no parent and without attaching,
 * using either a given binding component or DataBindingUtil's default.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingViewPagerBinding2 extends ViewDataBinding {
    public final ImageView backgroundImage;

    public final ImageView illustrationImage;

    public final RecyclerView pagesRecycler;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding; subclasses
     * supply the concrete views.
     */
    protected OnboardingViewPagerBinding2(Object bindingComponent, View root, int localFieldCount,
                                          ImageView backgroundImage, ImageView illustrationImage, RecyclerView pagesRecycler,
                                          TextView titleText, TextView subtitleText, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.illustrationImage = illustrationImage;
        this.pagesRecycler = pagesRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    @Deprecated
    public static OnboardingViewPagerBinding2 inflateViewPager(LayoutInflater inflater, Object bindingComponent) {
        return (OnboardingViewPagerBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.onboarding_view_pager, null, false,
                bindingComponent);
    }

    /**
     * Convenience form using the default component; it still routes through the deprecated method.
     */
    public static OnboardingViewPagerBinding2 inflateViewPagerDefault(LayoutInflater inflater) {
        return inflateViewPager(inflater, DataBindingUtil.getDefaultComponent());
    }
}
