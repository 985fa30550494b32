package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/**
 * The texts of the buy-new-license confirm dialog.
 */
class BuyDialogLabels {
    final String title;
    final String message;
    final String buttonText;

    BuyDialogLabels(Context context) {
        this.title = context.getString(R.string.title_buy_new_license);
        this.message = context.getString(R.string.i_want_to_purchase_a_product_license);
        this.buttonText = context.getString(R.string.lbl_buy_premium);
    }
}
