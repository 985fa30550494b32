/*
 * Data-binding class for the search history list item layout: it holds typed references to the
 * layout's two cards, two images and five text views, plus a SearchHistoryListModel handler. The
 * inflate methods build instances from R.layout.search_history_adapter_list_item through
 * ViewDataBinding.inflateInternal, and a concrete subclass supplies setItem to push a
 * SearchHistoryListModel into those views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardPrimary;
    @NonNull
    public final CardView cardSecondary;
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView actionImage;
    /**
     * Handler model for the bound layout; this class declares it but never assigns it, leaving
     * that to subclasses.
     */
    protected SearchHistoryListModel mActionHandler;

    /**
     * The views arrive already located in the inflated root and are kept in final fields, while
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
     */
    protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardPrimary, CardView cardSecondary, ImageView iconImage, TextView titleText, TextView subtitleText, TextView detailText, TextView timeText, TextView countText, ImageView actionImage) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.timeText = timeText;
        this.countText = countText;
        this.actionImage = actionImage;
    }

    @NonNull
    @Deprecated
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_history_adapter_list_item,
                root, attachToRoot, component);
    }

    /**
     * Falls back to the default DataBindingComponent set through DataBindingUtil, which is null
     * when none has been set.
     */
    @NonNull
    public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }


    public abstract void setItem(@Nullable SearchHistoryListModel item);

}
