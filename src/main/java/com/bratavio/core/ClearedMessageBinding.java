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
 * Binding base of fragment_phone_boost_junk_clear: the message shown once junk is cleared.
 * MemoryCleanBinding is the generated subclass.
 */
public abstract class ClearedMessageBinding extends ViewDataBinding {
    public final AppCompatButton closeButton;
    public final ConstraintLayout cardView;
    public final ImageView clearedImage;
    public final TextView clearedJunkText;
    public final ConstraintLayout contentLayout;
    public final Guideline guideline;
    public final Guideline imageGuideline;
    public final TextView messageText;

    protected ClearedMessageBinding(Object component, View root, int localFieldCount,
                                    AppCompatButton closeButton, ConstraintLayout cardView,
                                    ImageView clearedImage, TextView clearedJunkText,
                                    ConstraintLayout contentLayout, Guideline guideline,
                                    Guideline imageGuideline, TextView messageText) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.clearedImage = clearedImage;
        this.clearedJunkText = clearedJunkText;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.imageGuideline = imageGuideline;
        this.messageText = messageText;
    }

    public static ClearedMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, LayoutIds3.fragment_phone_boost_junk_clear, parent, attachToParent);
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
