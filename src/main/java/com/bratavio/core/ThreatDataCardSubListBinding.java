/*
 * Base data-binding class for a threat-data sub-list layout: it keeps references to three text
 * views and a ThreatListModelData variable, inflates the layout through inflateInternal, and
 * leaves setThreatData for subclasses to supply.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThreatDataCardSubListBinding extends ViewDataBinding {
    protected ThreatListModelData threatData;
    public final TextView detailText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * i is the observable-field count passed to ViewDataBinding, and the three text views arrive
     * in detail, title, value order.
     */
    protected ThreatDataCardSubListBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.detailText = textView;
        this.titleText = textView2;
        this.valueText = textView3;
    }

    /**
     * Uses DataBindingUtil's default component; the boolean is passed straight to inflateInternal
     * as the attach-to-parent flag.
     */
    public static ThreatDataCardSubListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreatDataCardSubListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ThreatDataCardSubListBinding) inflateInternal(layoutInflater, LayoutIds6.threat_data_card_sub_list, viewGroup, z, obj);
    }

    public abstract void setThreatData(ThreatListModelData threatListModelData);
}
