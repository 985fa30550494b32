package com.bratavio.platform.components.activities;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action on the number of ScrAtVitalInfo. */
final class VitalInfoEditorActionListener implements TextView.OnEditorActionListener {
    private final ScrAtVitalInfo screen;

    VitalInfoEditorActionListener(ScrAtVitalInfo screen) {
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE: with valid input it acts as the screen's button.
        if (actionId == 6 && ScrAtVitalInfo.validateNumber(screen)) {
            screen.onClick(screen.btnNext);
            return true;
        }
        return false;
    }
}
