package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.bratavio.core.PhoneMessages;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.UiHelper;

/**
 * The about screen's "update licence": syncs the licence with the licence server (check and
 * sync, service 105) behind a progress dialog, tells a failure and on success reloads the screen's details.
 */
class LicenseUpdateTask extends AsyncTask<Void, Void, Boolean> {
    private final Activity activity;
    private ProgressDialog progress;
    private String error;

    LicenseUpdateTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progress = ProgressDialog.show(activity, null, activity.getString(R.string.phone_msg_please_wait), true, false);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (RegistrationManager.getInstance().syncAndCheckPiracy()) {
            return true;
        }
        RegistrationError status = RegistrationManager.getRegisterStatus();
        error = status != null && status.getDescription() != null ? status.getDescription() : PhoneMessages.getLicenseErrorMessage(105);
        return false;
    }

    @Override
    protected void onPostExecute(Boolean updated) {
        if (progress.isShowing()) {
            progress.dismiss();
        }
        if (!updated) {
            UiHelper.showMessage(error, 1);
        } else if (!activity.isFinishing()) {
            activity.recreate();
        }
    }
}
