/*
 * Rings the phone for up to one minute while showing a dialog that the user can close only with
 * its action button. onCreate starts the activity itself as a Runnable on a worker thread. That
 * thread registers for notifier 35, starts RingService, and stops ringing after 60 seconds unless
 * ringing was already stopped. Pressing the button, or an event of type 4 or 5, stops ringing
 * earlier. The stopped flag and the synchronized stopRinging are shared between these threads.
 * Dismissing the dialog finishes the activity.
 */
package com.bratavio.platform.antitheft.ui.feature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.core.EventListener3;
import com.bratavio.core.LayoutIds;
import com.bratavio.core.UiUtil;
import com.bratavio.core.ViewIds;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.antitheft.backend.RingService;

public final class RingDialogActivity extends PhoneActivity implements Runnable, EventListener3, DialogInterface.OnKeyListener {
    private AlertDialog dialog;
    /**
     * Set by stopRinging so the worker thread skips its own stop call when the button or an event
     * ended ringing first.
     */
    private boolean stopped;
    private String buildName = "";

    private void showPopupDialog() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "RingDialogActivity : popupDialog");
        }
        dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(LayoutIds.ring_command_dlg, null);
        Button actionButton = (Button) view.findViewById(ViewIds.action_btn);
        buildName = UiUtil.getAppName();
        ((TextView) view.findViewById(ViewIds.header_text)).setText(UiUtil.getAppName());
        if (dialog != null) {
            // Any dismissal, from the button or from onDestroy, finishes the activity.
            dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(this, dialogInterface));
        }
        actionButton.setOnClickListener(clicked -> onActionClicked(this, clicked));
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (dialog != null) {
            dialog.setView(view);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            // Together with the outside-touch setting and the key listener, this leaves the action
            // button as the user's way to close the dialog.
            dialog.setCancelable(false);
            dialog.setOnKeyListener(this);
        }
        runOnUiThread(() -> showDialogIfHidden(this));
    }

    private static void onDialogDismissed(RingDialogActivity ringDialogActivity, DialogInterface dialogInterface) {
        ringDialogActivity.finish();
    }

    private static void onActionClicked(RingDialogActivity ringDialogActivity, View view) {
        if (!ringDialogActivity.isFinishing()) {
            Dialog dialog = ringDialogActivity.dialog;
            // Acts only while the dialog is showing. Ringing stops before dismiss, because
            // dismissal finishes the activity.
            if (dialog != null ? dialog.isShowing() : false) {
                ringDialogActivity.stopRinging();
                dialog = ringDialogActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    private static void showDialogIfHidden(RingDialogActivity ringDialogActivity) {
        if (!ringDialogActivity.isFinishing()) {
            Dialog dialog = ringDialogActivity.dialog;
            Boolean isShowing = dialog != null ? Boolean.valueOf(dialog.isShowing()) : null;
            if (!isShowing.booleanValue()) {
                dialog = ringDialogActivity.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Synchronized because the worker thread, the UI click handler and onEvent can each call it; a
     * repeated call again asks RingService to stop.
     */
    private synchronized void stopRinging() {
        // Mirrors the addNotifier call in run with the same id, listener and value.
        AppController.getInstance().removeNotifier(35, this, 1000);
        this.stopped = true;
        RingService instance = RingService.Companion.getInstance();
        if (instance != null) {
            instance.stopRing();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.ring_dialog_activity);
        // The worker thread keeps the 60-second wait off the UI thread; the dialog is built right
        // after.
        new Thread(this).start();
        showPopupDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.dialog != null) {
            boolean showing = false;
            if (this.dialog != null) {
                showing = this.dialog.isShowing();
            }
            // Only a dialog still showing at destroy time is dismissed here.
            if (showing) {
                dialog.dismiss();
                super.finish();
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        // Consumes Home, Back, Volume Up and Volume Down; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
    }

    @Override
    public void run() {
        // Registers this activity as listener for notifier 35, so onEvent can stop ringing early.
        AppController.getInstance().addNotifier(35, this, 1000);
        RingService instance = RingService.Companion.getInstance();
        if (instance != null) {
            instance.startRing();
        }
        try {
            Thread.sleep(60000);
        } catch (InterruptedException e) {
        }
        if (!this.stopped) {
            stopRinging();
        }
    }

    @Override
    public int onEvent(int eventType, Object data) {
        // Only event types 4 and 5 stop ringing and return 2; every other type returns 3 and
        // leaves ringing on.
        if (!(eventType == 4 || eventType == 5)) {
            return 3;
        }
        stopRinging();
        return 2;
    }
}
