package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding base of fragment_playstore_app_advisor_status: the advisor switch, the overlay shown
 * while it is off, and the ad slot. PlayStoreAdvisorBinding is the generated subclass.
 */
public abstract class PlayStoreAdvisorBindingBase extends ViewDataBinding {
    public final View statusView;
    public final SwitchMaterial toggle;
    public final TextView toggleText;
    public final Guideline guideline;
    public final ConstraintLayout infoLayout;
    public final TextView infoText;
    public final FrameLayout nativeAds;
    public final ImageView advisorIcon;
    public final ConstraintLayout advisorLayout;

    protected PlayStoreAdvisorBindingBase(Object component, View root, int localFieldCount,
                                          View statusView, SwitchMaterial toggle, TextView toggleText,
                                          Guideline guideline, ConstraintLayout infoLayout, TextView infoText,
                                          FrameLayout nativeAds, ImageView advisorIcon, ConstraintLayout advisorLayout) {
        super(component, root, localFieldCount);
        this.statusView = statusView;
        this.toggle = toggle;
        this.toggleText = toggleText;
        this.guideline = guideline;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.nativeAds = nativeAds;
        this.advisorIcon = advisorIcon;
        this.advisorLayout = advisorLayout;
    }

    public static PlayStoreAdvisorBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_playstore_app_advisor_status, parent, attachToParent);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
