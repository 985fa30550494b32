/*
 * Abstract data binding for the list_playstore_purchase_view item layout. It exposes the item's
 * button, card, container, radio button and title, price and subtitle texts as final fields. A
 * generated subclass implements setViewModel and fills viewModel. inflate uses the default
 * DataBindingUtil component and delegates to inflateWithComponent, which casts the result of
 * inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlayStorePurchaseItemBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel, so it stays null until that method is called.
     */
    protected PlayStorePurchaseModel viewModel;
    public final RadioButton radioButton;
    public final CardView cardView;
    public final TextView subtitleText;
    public final LinearLayout container;
    public final Button button;
    public final TextView priceText;
    public final TextView titleText;

    /**
     * The view parameters come in a different order than the field declarations, so callers must
     * match this signature and not the field list.
     */
    protected PlayStorePurchaseItemBinding(Object component, View view, int stubLayoutRes, Button button,
                                           CardView cardView, LinearLayout container,
                                           RadioButton radioButton, TextView titleText, TextView priceText,
                                           TextView subtitleText) {
        super(component, view, stubLayoutRes);
        this.button = button;
        this.cardView = cardView;
        this.container = container;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    /**
     * The cast requires the layout's generated binding to extend this class. attachToParent
     * controls whether the root is added to container.
     */
    @Deprecated
    public static PlayStorePurchaseItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        return (PlayStorePurchaseItemBinding) inflateInternal(inflater, LayoutIds13.list_playstore_purchase_view, container, attachToParent, component);
    }

    /**
     * Passes the default component so callers need not supply one.
     */
    public static PlayStorePurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(PlayStorePurchaseModel viewModel);
}
