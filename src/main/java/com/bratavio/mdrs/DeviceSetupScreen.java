package com.bratavio.mdrs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bratavio.core.StringRes;

/**
 * Shown by the legacy launcher while the device is locked since it started: the app's data can't
 * be read yet. Closing it closes the launcher.
 */
public class DeviceSetupScreen extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(com.bratavio.core.RangeStrings.phone_msg_alert)
                .setMessage(R.string.msg_loading)
                .setPositiveButton(StringRes.cancel, (dialog, which) -> requireActivity().finish())
                .create();
    }
}
