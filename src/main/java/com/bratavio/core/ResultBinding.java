package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_success_fail_result layout: the views of the success/failure screen
 * and its ui state, whose texts the implementation binds to messageText, subMessageText,
 * detailText and signInDetailText.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final View bottomView;
    public final View extraView;
    public final LinearLayout footerView;
    public final AppCompatButton cancelButton;
    public final ImageView resultImage;
    public final ScrollView containerView;
    public final TextView messageView;
    public final TextView subtitleView;
    public final LinearLayout congratsTextLayout;
    public final Guideline guideline;
    public final View secondaryView;
    public final ImageView patternImg;
    public final ImageView patternImgTop;
    public final TextView messageText;
    public final TextView subMessageText;
    public final AppCompatButton proceedButton;
    public final TextView detailText;
    public final LinearLayout registrationView;
    public final ImageView registrationCenterIllustration;
    public final TextView registrationTitle;
    public final TextView registrationButton;
    public final LinearLayout registrationCongratsTextLayout;
    public final Guideline registrationGuideline;
    public final View registrationHorizontalLine;
    public final ImageView registrationPatternImg;
    public final ImageView registrationPatternImgTop;
    public final TextView registrationShareLog;
    public final ConstraintLayout registrationTopView;
    public final TextView shareLogButton;
    public final LinearLayout antitheftView;
    public final ImageView signInCenterIllustration;
    public final TextView signInDetailText;
    public final Guideline signInGuideline;
    public final View signInHorizontalLine;
    public final ImageView signInPatternImg;
    public final TextView signInPurchaseSuccessMsg;
    public final TextView signInShareLog;
    public final ConstraintLayout signInTopView;
    public final ConstraintLayout topView;
    public final AppCompatButton actionButton;
    public final TextView iconView;

    protected ResultUiState viewModel;

    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomView, View extraView, LinearLayout footerView, AppCompatButton cancelButton,
            ImageView resultImage, ScrollView containerView, TextView messageView, TextView subtitleView,
            LinearLayout congratsTextLayout, Guideline guideline, View secondaryView, ImageView patternImg,
            ImageView patternImgTop, TextView messageText, TextView subMessageText, AppCompatButton proceedButton,
            TextView detailText, LinearLayout registrationView, ImageView registrationCenterIllustration,
            TextView registrationTitle, TextView registrationButton, LinearLayout registrationCongratsTextLayout,
            Guideline registrationGuideline, View registrationHorizontalLine, ImageView registrationPatternImg,
            ImageView registrationPatternImgTop, TextView registrationShareLog, ConstraintLayout registrationTopView,
            TextView shareLogButton, LinearLayout antitheftView, ImageView signInCenterIllustration,
            TextView signInDetailText, Guideline signInGuideline, View signInHorizontalLine, ImageView signInPatternImg,
            TextView signInPurchaseSuccessMsg, TextView signInShareLog, ConstraintLayout signInTopView,
            ConstraintLayout topView, AppCompatButton actionButton, TextView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.extraView = extraView;
        this.footerView = footerView;
        this.cancelButton = cancelButton;
        this.resultImage = resultImage;
        this.containerView = containerView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
        this.congratsTextLayout = congratsTextLayout;
        this.guideline = guideline;
        this.secondaryView = secondaryView;
        this.patternImg = patternImg;
        this.patternImgTop = patternImgTop;
        this.messageText = messageText;
        this.subMessageText = subMessageText;
        this.proceedButton = proceedButton;
        this.detailText = detailText;
        this.registrationView = registrationView;
        this.registrationCenterIllustration = registrationCenterIllustration;
        this.registrationTitle = registrationTitle;
        this.registrationButton = registrationButton;
        this.registrationCongratsTextLayout = registrationCongratsTextLayout;
        this.registrationGuideline = registrationGuideline;
        this.registrationHorizontalLine = registrationHorizontalLine;
        this.registrationPatternImg = registrationPatternImg;
        this.registrationPatternImgTop = registrationPatternImgTop;
        this.registrationShareLog = registrationShareLog;
        this.registrationTopView = registrationTopView;
        this.shareLogButton = shareLogButton;
        this.antitheftView = antitheftView;
        this.signInCenterIllustration = signInCenterIllustration;
        this.signInDetailText = signInDetailText;
        this.signInGuideline = signInGuideline;
        this.signInHorizontalLine = signInHorizontalLine;
        this.signInPatternImg = signInPatternImg;
        this.signInPurchaseSuccessMsg = signInPurchaseSuccessMsg;
        this.signInShareLog = signInShareLog;
        this.signInTopView = signInTopView;
        this.topView = topView;
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    public abstract void setState(ResultUiState state);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing sets the state through setVariable; callers use setState.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ResultBinding>inflateInternal(inflater, R.layout.activity_success_fail_result, null, false, component);
    }
}
