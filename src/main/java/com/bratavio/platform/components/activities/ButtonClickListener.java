package com.bratavio.platform.components.activities;

import android.view.View;

import com.bratavio.platform.R;
import com.bratavio.platform.common.ActivityLauncher;

/**
 * The buttons of ScrAtSimChgNotification: Save stores the numbers of the screen's mode and closes
 * it (unless the two numbers are the same); a contact button picks the number of its row.
 */
final class ButtonClickListener implements View.OnClickListener {
    private final ScrAtSimChgNotification screen;

    ButtonClickListener(ScrAtSimChgNotification screen, byte unused) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            if (screen.screenMode == ScreenMode.NUMBER_ON_BLOCKED_DEVICE_SCREEN) {
                ScrAtSimChgNotification.saveBlockedDeviceNumber(screen);
                screen.finish();
            } else if (ScrAtSimChgNotification.saveSimChangeNumbers(screen)) {
                screen.finish();
            }
        } else if (id == R.id.btnContact1 || id == R.id.btnContact2) {
            screen.contactSlot = id == R.id.btnContact1 ? ContactSlot.CONTACT_ONE : ContactSlot.CONTACT_TWO;
            ActivityLauncher.pickContact(screen);
        }
    }
}
