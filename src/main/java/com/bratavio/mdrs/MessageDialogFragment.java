package com.bratavio.mdrs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The message dialog with a sub-heading (MESSAGE_SUBHEADING_TEXT, or MESSAGE_SUBHEADING as a
 * string id) above MESSAGE_TEXT, that closes its screen when dismissed if FINISH_ON_DISMISS is set.
 */
public class MessageDialogFragment extends AttentionDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            String subheading = args.containsKey("MESSAGE_SUBHEADING")
                    ? getString(args.getInt("MESSAGE_SUBHEADING")) : args.getString("MESSAGE_SUBHEADING_TEXT");
            if (subheading != null && args.containsKey("MESSAGE_TEXT")) {
                args.putString("MESSAGE_TEXT", subheading + "\n\n" + args.getString("MESSAGE_TEXT"));
                args.remove("MESSAGE_SUBHEADING");
                args.remove("MESSAGE_SUBHEADING_TEXT");
            }
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getArguments() != null && getArguments().getBoolean("FINISH_ON_DISMISS") && getActivity() != null) {
            getActivity().finish();
        }
    }
}
