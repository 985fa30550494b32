package com.bratavio.platform.components.activities;

import android.view.View;

import com.bratavio.platform.R;

/** A tap on a number row of ScrAtSimChgNotification opens that row's field for editing. */
final class RowClickListener implements View.OnClickListener {
    private final ScrAtSimChgNotification screen;

    RowClickListener(ScrAtSimChgNotification screen, byte unused) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlOne) {
            ScrAtSimChgNotification.showNumberOneInput(screen);
        } else if (view.getId() == R.id.rlTwo) {
            ScrAtSimChgNotification.showNumberTwoInput(screen);
        }
    }
}
