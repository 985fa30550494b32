/*
 * Data-binding class for the parental-control create-account layout, holding typed references to
 * its buttons, labels, edit texts, guideline and two constraint layouts. A concrete subclass calls
 * the constructor with views in its parameter order. The static inflate methods build an instance
 * from LayoutIds.fragment_parental_control_create_account through ViewDataBinding.inflateInternal,
 * and inflate supplies the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ParentalControlCreateAccountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final AppCompatEditText emailIdEditText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final AppCompatEditText confirmPasswordEditText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order, so each view must be passed in the slot its
     * assignment expects. For example, appCompatEditText2 becomes passwordEditText,
     * appCompatEditText3 becomes confirmPasswordEditText, and textView3 becomes titleText.
     * Swapping two arguments of the same type still compiles but binds the wrong view.
     */
    protected ParentalControlCreateAccountBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton appCompatButton, TextView textView, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, TextView textView2, TextView textView3, Guideline guideline, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatEditText appCompatEditText3, TextView textView4, AppCompatButton appCompatButton2, TextView textView5, TextView textView6, TextView textView7) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = appCompatButton;
        this.emailLabel = textView;
        this.emailIdEditText = appCompatEditText;
        this.passwordEditText = appCompatEditText2;
        this.nameLabel = textView2;
        this.titleText = textView3;
        this.guideline = guideline;
        this.rootLayout = constraintLayout;
        this.formLayout = constraintLayout2;
        this.confirmPasswordEditText = appCompatEditText3;
        this.errorText = textView4;
        this.submitButton = appCompatButton2;
        this.phoneLabel = textView5;
        this.headerText = textView6;
        this.hintText = textView7;
    }

    @NonNull
    @Deprecated
    public static ParentalControlCreateAccountBinding inflateWithParent(
            @NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and attach false, so the inflated root comes back detached, and obj
        // is used as the binding component. The cast relies on that layout being bound to this
        // class.
        return (ParentalControlCreateAccountBinding)
                ViewDataBinding.inflateInternal(
                        layoutInflater, LayoutIds
                                .fragment_parental_control_create_account,
                        null,
                        false,
                        obj);
    }

    @NonNull
    public static ParentalControlCreateAccountBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Uses the process-wide default binding component from DataBindingUtil, so callers need
        // not supply one.
        return inflateWithParent(
                layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
