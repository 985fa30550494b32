package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_youtube_supervision_info: the title and info texts, the info group, the
 * dismiss (proceed) button and the done (upgrade) button.
 */
public abstract class YoutubeSupervisionInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView infoText;
    public final Guideline guideline;
    public final ImageView image;
    public final ConstraintLayout infoGroup;
    public final AppCompatButton lockedButton;
    public final AppCompatButton dismissButton;
    public final AppCompatButton doneButton;

    protected YoutubeSupervisionInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                            TextView infoText, Guideline guideline, ImageView image,
                                            ConstraintLayout infoGroup, AppCompatButton lockedButton,
                                            AppCompatButton dismissButton, AppCompatButton doneButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.infoText = infoText;
        this.guideline = guideline;
        this.image = image;
        this.infoGroup = infoGroup;
        this.lockedButton = lockedButton;
        this.dismissButton = dismissButton;
        this.doneButton = doneButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static YoutubeSupervisionInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (YoutubeSupervisionInfoBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.fragment_youtube_supervision_info, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
