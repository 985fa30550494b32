package com.bratavio.platform.components.activities;

import android.view.View;

/**
 * Keeps the e-mail fields of the activation form free of copy and paste: a long press is taken
 * and opens no text menu, so the confirmation is typed.
 */
class FieldLongClickListener implements View.OnLongClickListener {
    private final ScrActivationDetailsBase screen;

    FieldLongClickListener(ScrActivationDetailsBase screen) {
        this.screen = screen;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
