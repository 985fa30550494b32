/*
 * Data-binding class for the quick scan result fragment layout. It holds final references to the
 * layout's views: constraint containers, text and icon views, two Lottie animations, a scroll
 * view, linear lists and two nested ScreenContentBinding objects. The constructor sets each field
 * once from its arguments. The inflate overloads inflate that layout through inflateInternal and
 * cast the result, and the three-argument form uses the default binding component. The class is
 * abstract, so a concrete subclass must supply the remaining ViewDataBinding methods.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class QuickScanResultBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final LinearLayout buttonRow;
    public final ConstraintLayout cardLayout;
    public final TextView countText;
    public final ImageView closeIcon;
    public final LinearLayout detailList;
    /**
     * A nested binding rather than a plain view, so its own views are reached through this object.
     */
    public final ScreenContentBinding detailView;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final Guideline guideline;
    public final ConstraintLayout headerLayout;
    public final LinearLayout resultList;
    /**
     * Like detailView, a nested binding whose views are reached through it.
     */
    public final ScreenContentBinding resultView;
    public final LottieAnimationView progressAnimation;
    public final ImageView shieldIcon;
    public final ScrollView scrollView;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView warningIcon;

    /**
     * Parameters come in a different order than the fields are declared, beginning with guideline,
     * container and animationView. Callers must follow this signature, because several
     * neighbouring arguments share a type (ImageView, TextView, ConstraintLayout, LinearLayout).
     * Swapping two of them compiles without error but binds the wrong views.
     */
    protected QuickScanResultBinding(Object bindingComponent, View view, int i, Guideline guide, ConstraintLayout container, LottieAnimationView animationView, ImageView icon, TextView titleText, ConstraintLayout cardLayout, TextView subtitleText, ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView statusText, LinearLayout resultList, ImageView statusIcon, ScreenContentBinding resultView, ImageView shieldIcon, ImageView warningIcon, TextView countText, ScrollView scrollView, LinearLayout buttonRow, LottieAnimationView progressAnimation, ImageView closeIcon, LinearLayout detailList, ScreenContentBinding detailView, View divider) {
        super(bindingComponent, view, i);
        this.guideline = guide;
        this.container = container;
        this.animationView = animationView;
        this.icon = icon;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.resultList = resultList;
        this.statusIcon = statusIcon;
        this.resultView = resultView;
        this.shieldIcon = shieldIcon;
        this.warningIcon = warningIcon;
        this.countText = countText;
        this.scrollView = scrollView;
        this.buttonRow = buttonRow;
        this.progressAnimation = progressAnimation;
        this.closeIcon = closeIcon;
        this.detailList = detailList;
        this.detailView = detailView;
        this.divider = divider;
    }

    @Deprecated
    public static QuickScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the inflated layout's generated binding is a subclass of this
        // type.
        return (QuickScanResultBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_quick_scan_result, parent, attachToRoot, bindingComponent);
    }

    public static QuickScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Convenience overload that passes DataBindingUtil's default component, which is null
        // unless one was set.
        return inflate(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
