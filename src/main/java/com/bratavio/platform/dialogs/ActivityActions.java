package com.bratavio.platform.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialogs of the classic screens. A confirmation answers the screen like a screen started for a
 * result under request code 8: RESULT_OK reaches its onActivityResult when the user agrees,
 * RESULT_CANCELED when the user declines or cancels.
 */
public final class ActivityActions {
	private ActivityActions() {
	}

	/** Answers as dialog 8, the confirmation the quarantine screens act on. */
	public static void showConfirmation(final Activity activity, int titleId, int messageId) {
		showConfirmDialog(activity, activity.getString(titleId), activity.getString(messageId),
				activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), 8);
	}

	/** The same confirmation with its own texts. */
	public static void showConfirmDialog(final Activity activity, String title, String message, String positiveLabel, String negativeLabel) {
		showConfirmDialog(activity, title, message, positiveLabel, negativeLabel, 0);
	}

	/** The same, with the extra "dialogId" in the answer telling the screen's confirmations apart. */
	public static void showConfirmDialog(final Activity activity, String title, String message, String positiveLabel,
			String negativeLabel, final int dialogId) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						answer(activity, dialogId, Activity.RESULT_OK);
					}
				}).setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						answer(activity, dialogId, Activity.RESULT_CANCELED);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						answer(activity, dialogId, Activity.RESULT_CANCELED);
					}
				}).show();
	}

	private static void answer(Activity activity, int dialogId, int resultCode) {
		try {
			activity.createPendingResult(8, new Intent().putExtra("dialogId", dialogId), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
					.send(resultCode);
		} catch (PendingIntent.CanceledException e) {
			// The screen is gone: nothing to answer.
		}
	}

	/** Asks before the checked reports (ids with their types) are deleted; answers as above. */
	public static void showDeleteConfirmation(Activity activity, int[] ids, int[] types) {
		showConfirmDialog(activity, activity.getString(com.bratavio.platform.R.string.delete),
				activity.getString(com.bratavio.platform.R.string.msg_delete_selected_reports, ids.length),
				activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel));
	}

	/** How an action went: a message with OK, and no answer to the screen. */
	public static void showResult(Activity activity, int titleId, int messageId) {
		new AlertDialog.Builder(activity).setTitle(titleId).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show();
	}

	/** A message with one button that only closes it. */
	public static void showDialog(Activity activity, String title, String message, String button) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
	}
}
