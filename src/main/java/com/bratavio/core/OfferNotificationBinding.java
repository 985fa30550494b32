/*
 * Base binding for the offer notification layout, exposing the layout's views as public final
 * fields. Both inflate methods route to inflateInternal with the fragment_offer_notification
 * layout, using the default binding component when none is given.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OfferNotificationBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final RelativeLayout vgAds;

    protected OfferNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RelativeLayout rootLayout,RecyclerView recyclerView, TextView titleText,
          RelativeLayout vgAds) {
       // _localFieldCount goes to ViewDataBinding as the number of observed fields; the view
       // references are stored as given, without null checks.
       super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.vgAds = vgAds;
    }
    @Deprecated
    public static OfferNotificationBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot,
                                                               Object component) {
        return inflateInternal(inflater, NotificationLayouts.fragment_offer_notification, root,
                attachToRoot, component);
    }

    public static OfferNotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        // The two-argument overload passes DataBindingUtil's default component on to the
        // deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
