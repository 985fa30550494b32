/*
 * Abstract data binding for one list row: an icon and a label inside a ConstraintLayout. A
 * generated subclass implements setData to put a ThreatReportItem into those views. Callers
 * normally use inflateDefault, which passes the default binding component to inflate.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreatReportListBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;
    /**
     * Holds the item last bound, for subclasses to read.
     */
    protected ThreatReportItem data;

    /**
     * The subclass passes in the views it found in the inflated root, and the local field count
     * goes to ViewDataBinding.
     */
    protected ThreatReportListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    @Deprecated
    public static ThreatReportListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // inflateInternal inflates the threat_report_list layout and returns its binding; if
        // attachToParent is true, the row is added to the container.
        return inflateInternal(inflater, LayoutIds6.threat_report_list, container, attachToParent, component);
    }

    public static ThreatReportListBinding inflateDefault(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(ThreatReportItem data);
}
