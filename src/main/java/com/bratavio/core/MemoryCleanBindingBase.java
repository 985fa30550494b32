package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of fragment_phone_boost_result: the memory freed, the junk found and the ad slot.
 * MemoryCleanBinding2 is the generated subclass.
 */
public abstract class MemoryCleanBindingBase extends ViewDataBinding {
    public final AppCompatButton btnBack;
    public final View bottomView;
    public final CardView vgSecondary;
    public final ConstraintLayout cardview1;
    public final ConstraintLayout cardview2;
    public final AppCompatButton btnClearJunk;
    public final ImageView clearMemoryImg;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final Guideline guideline;
    public final Guideline imageGuideline;
    public final Guideline imageGuideline1;
    public final TextView primaryText;
    public final TextView summaryText;
    public final TextView secondaryText;
    public final ScrollView rootLayout;
    public final TextView text;
    public final TextView textView;
    public final RelativeLayout vgAds;
    public final AppCompatButton btnJunk;

    protected MemoryCleanBindingBase(Object component, View root, int localFieldCount,
                                     AppCompatButton btnBack, View bottomView, CardView vgSecondary,
                                     ConstraintLayout cardview1, ConstraintLayout cardview2,
                                     AppCompatButton btnClearJunk, ImageView clearMemoryImg,
                                     ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
                                     Guideline guideline, Guideline imageGuideline, Guideline imageGuideline1,
                                     TextView primaryText, TextView summaryText, TextView secondaryText,
                                     ScrollView rootLayout, TextView text, TextView textView,
                                     RelativeLayout vgAds, AppCompatButton btnJunk) {
        super(component, root, localFieldCount);
        this.btnBack = btnBack;
        this.bottomView = bottomView;
        this.vgSecondary = vgSecondary;
        this.cardview1 = cardview1;
        this.cardview2 = cardview2;
        this.btnClearJunk = btnClearJunk;
        this.clearMemoryImg = clearMemoryImg;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.guideline = guideline;
        this.imageGuideline = imageGuideline;
        this.imageGuideline1 = imageGuideline1;
        this.primaryText = primaryText;
        this.summaryText = summaryText;
        this.secondaryText = secondaryText;
        this.rootLayout = rootLayout;
        this.text = text;
        this.textView = textView;
        this.vgAds = vgAds;
        this.btnJunk = btnJunk;
    }

    public static MemoryCleanBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, LayoutIds3.fragment_phone_boost_result, parent, attachToParent);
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
