package com.bratavio.mdrs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The classic screens' wait dialog: a spinner with the message whose string id the "MESSAGE"
 * argument holds, in the theme given at construction (the default dialog theme otherwise).
 */
public class ProgressDialogFragment extends DialogFragment {
    private int theme;
    private boolean canceledOnTouchOutside = true;

    public ProgressDialogFragment() {
    }

    public ProgressDialogFragment(int theme) {
        this.theme = theme;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext(), theme);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Bundle args = getArguments();
        if (args != null && args.getInt("MESSAGE") != 0) {
            dialog.setMessage(getString(args.getInt("MESSAGE")));
        }
        return dialog;
    }
}
