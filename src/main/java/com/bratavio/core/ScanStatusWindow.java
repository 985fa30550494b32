/*
 * Manages an overlay view attached through a WindowManager, together with a countdown timer.
 * Clicking the overlay tears both down through removeScanStatusWindow.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

public class ScanStatusWindow implements View.OnClickListener {
    private View overlayView;
    private Context context;
    private CountDownTimer countDownTimer;
    public int dismissCountdown;
    public boolean dismissed;
    private WindowManager windowManager;

    public ScanStatusWindow(Context context) {
        this.context = context;
    }

    /**
     * Repeat calls skip the removal and cancel steps, because both references are set to null
     * after use.
     */
    public void removeScanStatusWindow() {
        try {
            // The countdown is reset to 10 before anything can throw, so it is reset even when
            // removal fails.
            this.dismissCountdown = 10;
            if (this.windowManager != null) {
                this.windowManager.removeView(this.overlayView);
                this.windowManager = null;
            }
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                this.countDownTimer = null;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("CAT_BEFORE_DOWNLOAD_SCAN", 5, "removeScanStatusWindow", e, true);
            }
        }
        // This line sits outside the try, so dismissed is cleared whether or not removal
        // succeeded.
        this.dismissed = false;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        removeScanStatusWindow();
    }
}
