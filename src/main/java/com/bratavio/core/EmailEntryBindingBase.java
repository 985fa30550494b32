package com.bratavio.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the e-mail entry binding: the title texts, the e-mail field and the cancel and next
 * buttons.
 */
public abstract class EmailEntryBindingBase extends ViewDataBinding {
    public final AppCompatButton button;
    public final AppCompatButton cancelButton;
    public final AppCompatEditText emailId;
    public final TextView emailIdText;
    public final Guideline guideline;
    public final ConstraintLayout linearLayout;
    public final TextView textView;
    public final TextView textView2;

    protected EmailEntryBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton button,
            AppCompatButton cancelButton, AppCompatEditText emailId, TextView emailIdText, Guideline guideline,
            ConstraintLayout linearLayout, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.cancelButton = cancelButton;
        this.emailId = emailId;
        this.emailIdText = emailIdText;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
