package com.bratavio.platform.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Asks before protection is switched off. The positive answer reaches the screen's
 * onActivityResult as RESULT_OK; the negative one sends nothing.
 */
public final class ProtectionPrompt {
	private ProtectionPrompt() {
	}

	public static void show(final Activity activity, String title, String message, String positiveLabel, String negativeLabel) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							activity.createPendingResult(0, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
									.send(Activity.RESULT_OK);
						} catch (PendingIntent.CanceledException e) {
							// The screen is gone: nothing to answer.
						}
					}
				}).setNegativeButton(negativeLabel, null).show();
	}
}
