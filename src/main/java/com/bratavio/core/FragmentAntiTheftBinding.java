/*
 * Data-binding class for the anti-theft feature screen, exposing its views as public final fields
 * so callers reach them without findViewById. inflate passes the library's default binding
 * component to inflateWithTag. inflateWithTag inflates the fragment_anti_theft_feature layout
 * through ViewDataBinding.inflateInternal and casts the result. A subclass supplies the views
 * through the protected constructor.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAntiTheftBinding
        extends ViewDataBinding {

    public final ConstraintLayout clMain;
    public final RecyclerView rvBlockedContactApps;
    public final ConstraintLayout clContent;

    /**
     * Deprecated entry point that lets a caller pass its own binding component. The cast assumes
     * the layout's binding is this type.
     */
    @Deprecated
    public static FragmentAntiTheftBinding inflateWithTag(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent,
            Object bindingComponent) {
        return (FragmentAntiTheftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_anti_theft_feature,
                viewGroup, attachToParent, bindingComponent);
    }

    public static FragmentAntiTheftBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToParent follows LayoutInflater: when true the root is added to viewGroup,
        // otherwise viewGroup only supplies layout parameters.
        return FragmentAntiTheftBinding.inflateWithTag(layoutInflater, viewGroup,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public final SwitchCompat switchAntiTheft;
    public final TextView tvAntiTheftStatus;
    public final RecyclerView rvApps;
    public final Guideline glLine1;
    public final View line;
    public final TextView tvDescriptionMsg;
    public final RelativeLayout topViewLayout;

    protected FragmentAntiTheftBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout clMain,
            RecyclerView rvBlockedContactApps,
            ConstraintLayout clContent,
            SwitchCompat switchAntiTheft,
            TextView tvAntiTheftStatus,
            RecyclerView rvApps,
            Guideline glLine1,
            View line,
            TextView tvDescriptionMsg,
            RelativeLayout topViewLayout) {
        // localFieldCount is passed on to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.clMain = clMain;
        this.rvBlockedContactApps = rvBlockedContactApps;
        this.clContent = clContent;
        this.switchAntiTheft = switchAntiTheft;
        this.tvAntiTheftStatus = tvAntiTheftStatus;
        this.rvApps = rvApps;
        this.glLine1 = glLine1;
        this.line = line;
        this.tvDescriptionMsg = tvDescriptionMsg;
        this.topViewLayout = topViewLayout;
    }
}
