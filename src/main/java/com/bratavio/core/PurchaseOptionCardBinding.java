/*
 * View binding for the purchase option card. bind looks up five required children under a
 * RelativeLayout root and wraps them, and inflate creates the layout and then binds it. The
 * lookups run in a fixed order, and the first missing view leaves the labelled block to throw a
 * NullPointerException naming that resource.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class PurchaseOptionCardBinding {
    private final RelativeLayout rootView;

    public final AppCompatButton purchaseButton;

    public final MaterialCardView cardView;

    public final TextView descriptionText;

    public final TextView periodText;

    public final TextView priceText;

    private PurchaseOptionCardBinding(
            RelativeLayout rootView,
            AppCompatButton purchaseButton,
            MaterialCardView cardView,
            TextView descriptionText,
            TextView periodText,
            TextView priceText) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.periodText = periodText;
        this.priceText = priceText;
    }

    public static PurchaseOptionCardBinding bind(View rootView) {
        int id;
        // Every failed check falls through to this block's end and on to one shared error path,
        // with id still holding the last ID tried.
        missingId:
        {
            // id is updated before each lookup so the error names the exact view missing; for
            // example if card_view is absent, id holds card_view when the block exits.
            id = ViewIds6.btnPurchase;
            AppCompatButton purchaseButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton != null) {
                id = ViewIds6.card_view;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = ViewIds6.tvDescription;
                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (descriptionText != null) {
                        id = ViewIds6.tvPeriod;
                        TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (periodText != null) {
                            id = ViewIds6.tvPrice;
                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceText != null) {

                                // The root cast assumes the layout's top element is a
                                // RelativeLayout; any other root type throws ClassCastException.
                                return new PurchaseOptionCardBinding((RelativeLayout) rootView, purchaseButton,
                                        cardView, descriptionText, periodText, priceText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PurchaseOptionCardBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false still lets the parent supply layout params for the
        // root; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds13.purchase_option_card_view, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseOptionCardBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params declared on the root in XML are not applied.
        return inflate(inflater, null, false);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
