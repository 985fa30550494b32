package com.bratavio.platform.components.phone.activities.DialogFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bratavio.platform.R;

/** The dialogs of ScrDialogNotOnEmulator. */
public final class EmulatorDialogs {
	private EmulatorDialogs() {
	}

	/** Tells that the app does not run on an emulator; closing it closes the screen under it. */
	public static class DialogTag extends DialogFragment {
		public DialogTag() {
		}

		public DialogTag(byte kind) {
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			return new AlertDialog.Builder(requireActivity())
					.setMessage(R.string.msg_not_on_emulator)
					.setPositiveButton(R.string.btn_ok, null)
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
}
