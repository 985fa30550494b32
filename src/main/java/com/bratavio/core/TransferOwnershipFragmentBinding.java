/*
 * Abstract data-binding base for the transfer-ownership fragment layout. It holds references to
 * eight views: three buttons, a recycler view, a guideline, a title text, a linear layout and a
 * constraint layout. Its inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransferOwnershipFragmentBinding extends ViewDataBinding
{
    public final AppCompatButton primaryButton;
    public final RecyclerView recyclerView;
    public final Guideline guideline;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton tertiaryButton;

    /**
     * localFieldCount is passed straight through to ViewDataBinding. Each view parameter is stored
     * once, in the field of the same role.
     */
    protected TransferOwnershipFragmentBinding(Object object, View view, int localFieldCount, AppCompatButton primaryButton2, RecyclerView recyclerView2, Guideline guideline2, AppCompatButton secondaryButton2, TextView titleText2, LinearLayout contentLayout2, ConstraintLayout rootLayout2, AppCompatButton tertiaryButton2) {
        super(object, view, localFieldCount);
        this.primaryButton = primaryButton2;
        this.recyclerView = recyclerView2;
        this.guideline = guideline2;
        this.secondaryButton = secondaryButton2;
        this.titleText = titleText2;
        this.contentLayout = contentLayout2;
        this.rootLayout = rootLayout2;
        this.tertiaryButton = tertiaryButton2;
    }

    @Deprecated
    public static TransferOwnershipFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Uses the given root and attachToRoot flag, unlike the activity bindings, which inflate
        // without a parent. The cast depends on the layout being bound to a subclass of this type.
        return (TransferOwnershipFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.fragment_transfer_ownership, root, attachToRoot, component);
    }

    public static TransferOwnershipFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default data-binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
