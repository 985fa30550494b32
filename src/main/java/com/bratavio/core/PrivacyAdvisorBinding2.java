/*
 * Data-binding class for the privacy-advisor layout, exposing its advice RecyclerView, pie chart,
 * two constraint layouts, guideline and three text views. Instances come from inflating
 * ActivityLayoutIds.fragment_privacy_advisor through ViewDataBinding.inflateInternal. The
 * non-deprecated inflate forwards to inflateWithParent with the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PrivacyAdvisorBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView adviceList;

    @NonNull
    public final PieChart chart;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline divider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters map to fields by position. The RecyclerView, both layouts and the guideline come
     * first. Next, textView, textView2 and textView3 become descriptionText, footerText and
     * titleText. pieChart comes last although chart is declared second.
     */
    protected PrivacyAdvisorBinding2(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Guideline guideline, TextView textView, TextView textView2, TextView textView3, PieChart pieChart) {
        super(bindingComponent, view, localFieldCount);
        this.adviceList = recyclerView;
        this.container = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.divider = guideline;
        this.descriptionText = textView;
        this.footerText = textView2;
        this.titleText = textView3;
        this.chart = pieChart;
    }

    @NonNull
    public static PrivacyAdvisorBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards the parent and attach flag unchanged, adding only DataBindingUtil's default
        // component.
        return inflateWithParent(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacyAdvisorBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The parent supplies layout params even when attachToParent is false; when it is true,
        // the inflated root is also added to viewGroup.
        return (PrivacyAdvisorBinding2) ViewDataBinding.inflateInternal(layoutInflater, ActivityLayoutIds.fragment_privacy_advisor, viewGroup, attachToParent, bindingComponent);
    }
}
