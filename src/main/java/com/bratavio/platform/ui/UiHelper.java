package com.bratavio.platform.ui;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.utils.ToastUtils;

/**
 * Messages and toasts of the classic screens.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /** Shows the message with Toast's duration (0 short, 1 long). */
    public static void showToast(String message, int duration) {
        ToastUtils.showToast(message, duration);
    }

    /** The text for a LicenseChecker status code. */
    public static String getErrorMessage(int status) {
        int id = status == LicenseChecker.STATUS_PIRATED ? R.string.msg_notification_pirated
                : R.string.msg_notification_expired;
        return AppController.getAppContext().getString(id);
    }

    public static void showMessage(String message, int duration) {
        showToast(message, duration);
    }

    public static void enable(android.view.View view) {
        view.setEnabled(true);
    }

    public static void disable(android.view.View view) {
        view.setEnabled(false);
    }

    /** The keyboard's next step from the field goes to the submit button. */
    public static void bindSubmitState(android.widget.TextView field, android.widget.Button button) {
        if (field != null) {
            field.setNextFocusDownId(button.getId());
        }
    }
}
