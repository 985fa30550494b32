package com.bratavio.platform.dialogs;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.platform.components.activities.DialogManager;

/**
 * The classic dashboard's blocking message (a pirated copy, a duplicate install): DialogManager's
 * dialog of this number with the given texts. Its answer comes back under the number, with the
 * number as "dialogId".
 */
public final class PirateDialog {
	private PirateDialog() {
	}

	public static void show(Activity activity, int dialog, String title, String message, String button) {
		Intent intent = new Intent(activity, DialogManager.class).putExtra("dialog", dialog)
				.putExtra("title", title).putExtra("message", message).putExtra("button", button);
		activity.startActivityForResult(intent, dialog);
	}
}
