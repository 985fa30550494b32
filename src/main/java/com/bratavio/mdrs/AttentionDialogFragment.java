package com.bratavio.mdrs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bratavio.platform.activities.ScrDialogHelperActivity;
import com.bratavio.platform.fragments.BaseFragment;

/**
 * A message dialog built from its arguments: TITLE_RES_ID or TITLE_TEXT, MESSAGE_TEXT or
 * MESSAGE_RESOURCE_ID, BUTTON_1_TEXT_RESOURCE_ID (closes; OK when not given) and
 * BUTTON_2_TEXT_RESOURCE_ID (the action, shown only when given). A target fragment that is a
 * BaseFragment gets the result under its request code: RESULT_OK for button 2, else
 * RESULT_CANCELED. Shown from ScrDialogHelperActivity, it closes that screen too.
 */
public class AttentionDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        if (args.containsKey("TITLE_RES_ID")) {
            builder.setTitle(args.getInt("TITLE_RES_ID"));
        } else {
            builder.setTitle(args.getString("TITLE_TEXT"));
        }
        if (args.containsKey("MESSAGE_TEXT")) {
            builder.setMessage(args.getString("MESSAGE_TEXT"));
        } else if (args.containsKey("MESSAGE_RESOURCE_ID")) {
            builder.setMessage(args.getInt("MESSAGE_RESOURCE_ID"));
        }
        builder.setPositiveButton(args.getInt("BUTTON_1_TEXT_RESOURCE_ID", android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onResult(Activity.RESULT_CANCELED);
                    }
                });
        if (args.containsKey("BUTTON_2_TEXT_RESOURCE_ID")) {
            builder.setNegativeButton(args.getInt("BUTTON_2_TEXT_RESOURCE_ID"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onResult(Activity.RESULT_OK);
                }
            });
        }
        return builder.create();
    }

    /** Hands the button's result to the target page. */
    protected void onResult(int resultCode) {
        Fragment target = getTargetFragment();
        if (target instanceof BaseFragment) {
            ((BaseFragment) target).handleDialogResult(getTargetRequestCode(), resultCode, null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ScrDialogHelperActivity) {
            getActivity().finish();
        }
    }
}
