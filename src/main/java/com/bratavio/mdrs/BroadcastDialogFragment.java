package com.bratavio.mdrs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bratavio.platform.broadcast.backend.receiver.BroadcastActionReceiver;
import com.bratavio.sdk.broadcastmessage.BroadcastInfo;

/**
 * The dialog of a priority-2 broadcast message (argument "BroadcastInfo"). "OK" hands the message
 * to BroadcastActionReceiver; closing the dialog closes its host screen.
 */
public class BroadcastDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BroadcastInfo info = requireArguments().getParcelable("BroadcastInfo");
        String message = info.getDescription();
        if (!TextUtils.isEmpty(info.getExtraMessage())) {
            message += "\n" + info.getExtraMessage();
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(info.getTitle())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(requireContext(), BroadcastActionReceiver.class);
                        intent.putExtra("BroadcastInfo", info);
                        requireContext().sendBroadcast(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
