/*
 * Holds the typed view references of the risk_dialog layout for data binding. bind uses the
 * default binding component, and bindWithComponent casts the ViewDataBinding result for that
 * layout to this class.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RiskDialogBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TextView descriptionText;
    public final View divider;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView levelText;
    public final TextView messageText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView scoreText;
    public final ImageView closeIcon;
    public final ImageView riskIcon;
    public final TextView titleText;

    /**
     * The arguments do not follow the field declaration order; for example, the third ImageView
     * becomes closeIcon and the final View becomes divider. Callers must keep this order exactly,
     * since swapping two views of the same type still compiles but wires the wrong views.
     */
    protected RiskDialogBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, RecyclerView recyclerView, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, View view2) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = imageView;
        this.titleText = textView;
        this.messageText = textView2;
        this.riskIcon = imageView2;
        this.closeIcon = imageView3;
        this.rootLayout = constraintLayout;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.recyclerView = recyclerView;
        this.scoreText = textView3;
        this.levelText = textView4;
        this.contentLayout = constraintLayout2;
        this.footerText = textView5;
        this.descriptionText = textView6;
        this.divider = view2;
    }

    @Deprecated
    public static RiskDialogBinding bindWithComponent(View view, Object obj) {
        // The cast holds only if the view was inflated from risk_dialog, since the layout id
        // decides which binding class ViewDataBinding.bind creates.
        return (RiskDialogBinding) ViewDataBinding.bind(obj, view, LayoutIds5.risk_dialog);
    }

    public static RiskDialogBinding bind(View view) {
        // Calling this is the same as calling bindWithComponent with DataBindingUtil's default
        // component.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
