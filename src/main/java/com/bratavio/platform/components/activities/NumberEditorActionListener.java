package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/** The keyboard's action on a number field of ScrAtSimChgNotification: saves when Save may. */
final class NumberEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrAtSimChgNotification screen;
    private final EditText field;

    NumberEditorActionListener(ScrAtSimChgNotification screen, EditText field) {
        this.screen = screen;
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId == 6 && view == field && screen.canSave) {
            screen.btnSave.performClick();
            return true;
        }
        return false;
    }
}
