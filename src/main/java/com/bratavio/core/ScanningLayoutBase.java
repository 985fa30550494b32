package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_scan, the scan-in-progress screen: progress texts, the animation, the stop
 * button, the ad container and two threat_data_card sections (resolved and not resolved).
 */
public abstract class ScanningLayoutBase extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final ConstraintLayout cardLayout;
    public final ScrollView scrollView;
    public final TextView quarantineText;
    public final ScreenContentBinding resolvedSection;
    public final ImageView scanIllustration;
    public final TextView percentText;
    public final LottieAnimationView scanAnimation;
    public final TextView scanningAppsText;
    public final LinearLayout sectionsLayout;
    public final AppCompatButton detailsButton;
    public final ScreenContentBinding unresolvedSection;
    public final RelativeLayout vgAds;
    public final View divider;

    protected ScanningLayoutBase(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomLayout,
            ConstraintLayout cardLayout, ScrollView scrollView, TextView quarantineText, ScreenContentBinding resolvedSection,
            ImageView scanIllustration, TextView percentText, LottieAnimationView scanAnimation, TextView scanningAppsText,
            LinearLayout sectionsLayout, AppCompatButton detailsButton, ScreenContentBinding unresolvedSection,
            RelativeLayout vgAds, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.cardLayout = cardLayout;
        this.scrollView = scrollView;
        this.quarantineText = quarantineText;
        this.resolvedSection = resolvedSection;
        this.scanIllustration = scanIllustration;
        this.percentText = percentText;
        this.scanAnimation = scanAnimation;
        this.scanningAppsText = scanningAppsText;
        this.sectionsLayout = sectionsLayout;
        this.detailsButton = detailsButton;
        this.unresolvedSection = unresolvedSection;
        this.vgAds = vgAds;
        this.divider = divider;
    }

    public static ScanningLayoutBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ScanningLayoutBase) ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_scan, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
