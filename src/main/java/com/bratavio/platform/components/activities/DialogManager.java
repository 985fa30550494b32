package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The numbered dialogs of the older screens. A screen starts it (for a result) with the extra
 * "dialog" holding the dialog's number and the dialog's own extras, or calls show(); the screen
 * closes when its dialog does.
 */
public class DialogManager extends Activity {

	public static void show(Context context, int dialog) {
		Intent intent = new Intent(context, DialogManager.class).putExtra("dialog", dialog);
		// From a screen, its answer comes back to onActivityResult under the dialog's number.
		if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, dialog);
		else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void showDialog(Context context, int dialog) {
		show(context, dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dialog dialog = createDialog(getIntent().getIntExtra("dialog", 0), getIntent());
		if (dialog == null) {
			finish();
			return;
		}
		dialog.setOnDismissListener(d -> finish());
		dialog.show();
	}

	/** The dialog of the given number; null for a number no screen asks for. */
	private Dialog createDialog(int dialog, Intent intent) {
		switch (dialog) {
			case 11: return remoteWipeInfoDialog(intent);
			case 12: return remoteLockInfoDialog(intent);
			case 19: return deviceLocatorInfoDialog(intent);
			case 20: return antiTheftReadyDialog(intent);
			case 21: return threatActionsDialog(intent);
			case 1: return addToBlackListDialog(intent);
			case 3: return addToWhiteListDialog(intent);
			case 5: return restoreBlockedSmsDialog(intent);
			case 6: return allowSmsSenderDialog(intent);
			case 10: return enableAntiTheftDialog(intent);
			case 18: return userDetailsDialog(intent);
			case 34: return backupOrRestoreDialog(intent);
			case 31:
			case 32: return blockingMessageDialog(intent);
			case 26: return restrictedWebsiteDialog(intent);
			default:
				return null;
		}
	}

	/** Dialog 26 (ScrRestrictedWebsites): a website for the restricted list, which the web security service blocks. */
	private Dialog restrictedWebsiteDialog(Intent intent) {
		final android.widget.EditText website = new android.widget.EditText(this);
		website.setSingleLine(true);
		website.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_URI | android.text.InputType.TYPE_CLASS_TEXT);
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.enter_url_to_block_access).setView(website)
				.setPositiveButton(android.R.string.ok, (d, w) -> {
					String url = website.getText().toString().trim();
					if (url.length() == 0 || !android.util.Patterns.WEB_URL.matcher(url).matches()
							|| !com.bratavio.platform.websecurity.RestrictedWebsiteStore.getInstance().add(url)) {
						com.bratavio.platform.ui.UiHelper.showToast(getString(com.bratavio.platform.R.string.enter_valid_url),
								android.widget.Toast.LENGTH_SHORT);
					} else {
						setResult(RESULT_OK);
					}
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}

	/** Dialog 10 (ScrAtHome, ScrSettings, Mobsec): anti-theft is off; yes starts its set-up (secret code first). */
	private Dialog enableAntiTheftDialog(Intent intent) {
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.title_antitheft)
				.setMessage(com.bratavio.platform.R.string.enable_anti_theft)
				.setPositiveButton(com.bratavio.platform.R.string.lbl_yes, (d, w) -> {
					startActivity(new Intent(this, ScrAtVitalInfo1.class).putExtra("FLOW", "SETUP_ANTITHEFT_FLOW"));
					setResult(RESULT_OK);
				})
				.setNegativeButton(com.bratavio.platform.R.string.lbl_no, null).create();
	}

	/**
	 * Dialogs 31 (pirated copy) and 32 (duplicate install) of Mobsec (PirateDialog): the given
	 * texts and one button; the number goes back as "dialogId", RESULT_OK from the button.
	 */
	private Dialog blockingMessageDialog(Intent intent) {
		final int dialog = intent.getIntExtra("dialog", 0);
		setResult(RESULT_CANCELED, new Intent().putExtra("dialogId", dialog));
		return new android.app.AlertDialog.Builder(this)
				.setTitle(intent.getStringExtra("title")).setMessage(intent.getStringExtra("message"))
				.setPositiveButton(intent.getStringExtra("button"),
						(d, w) -> setResult(RESULT_OK, new Intent().putExtra("dialogId", dialog))).create();
	}

	/** Dialog 34 (Mobsec, first backup tap): backup or restore; the choice goes back as "dialogId" 1 or 2. */
	private Dialog backupOrRestoreDialog(Intent intent) {
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.title_backup)
				.setPositiveButton(com.bratavio.platform.R.string.lbl_backup,
						(d, w) -> setResult(RESULT_OK, new Intent().putExtra("dialogId", 1)))
				.setNegativeButton(com.bratavio.platform.R.string.restore,
						(d, w) -> setResult(RESULT_OK, new Intent().putExtra("dialogId", 2))).create();
	}

	/** Dialog 18 (ScrAboutHome, activated licence): the licensee's details the licence settings hold. */
	private Dialog userDetailsDialog(Intent intent) {
		com.bratavio.core.AppController controller = com.bratavio.core.AppController.getInstance();
		String details = getString(com.bratavio.platform.R.string.licensed_to) + ": " + controller.getUserName()
				+ "\n" + controller.getMobileNumber()
				+ "\n" + getString(com.bratavio.platform.R.string.product_key) + ": " + controller.getProductKey();
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.user_details).setMessage(details)
				.setPositiveButton(android.R.string.ok, null).create();
	}

	/** Dialog 1 (ScrBlackList): a number for the black list; "type" 2 blocks its calls, 1 its SMS, 4 both. */
	private Dialog addToBlackListDialog(Intent intent) {
		final int type = intent.getIntExtra("type", 4);
		final android.widget.EditText number = numberField();
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.list_cbhome_black_list).setView(number)
				.setPositiveButton(android.R.string.ok, (d, w) -> {
					if (com.bratavio.core.BlackListManager.getInstance().add(number.getText().toString(), "",
							type != 2, type != 1) == null) {
						invalidNumber();
					} else {
						setResult(RESULT_OK);
					}
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}

	/** Dialog 3 (ScrWhiteListSettings): a number whose SMS are always let through. */
	private Dialog addToWhiteListDialog(Intent intent) {
		final android.widget.EditText number = numberField();
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.list_as_white_list).setView(number)
				.setPositiveButton(android.R.string.ok, (d, w) -> {
					if (com.bratavio.core.BlackListManager.cleanNumber(number.getText().toString()).length() == 0) {
						invalidNumber();
					} else {
						com.bratavio.core.WhiteListManager.getInstance().add(number.getText().toString(), "");
						setResult(RESULT_OK);
					}
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}

	/**
	 * Dialog 5 (ScrAsBlockedSms): the blocked SMS in the extras goes back to the inbox and leaves
	 * the blocked list; result 1 tells the screen that the list changed.
	 */
	private Dialog restoreBlockedSmsDialog(Intent intent) {
		final com.bratavio.core.antispam.BlockedSms sms =
				com.bratavio.platform.model.SmsBundleConverter.fromBundle(intent.getExtras());
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.restore).setMessage(sms.getAddress())
				.setPositiveButton(android.R.string.ok, (d, w) -> {
					android.content.ContentValues values = new android.content.ContentValues();
					values.put("address", sms.getAddress());
					values.put("body", sms.getMessage());
					values.put("date", sms.getTime());
					values.put("read", 1);
					getContentResolver().insert(android.provider.Telephony.Sms.Inbox.CONTENT_URI, values);
					com.bratavio.platform.storage.BlockedSmsStore.delete(sms.getId());
					setResult(1);
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}

	/** Dialog 6 (ScrAsBlockedSms): the blocked SMS's sender goes on the white list. */
	private Dialog allowSmsSenderDialog(Intent intent) {
		final String address = intent.getStringExtra("address");
		return new android.app.AlertDialog.Builder(this)
				.setTitle(com.bratavio.platform.R.string.menu_allow).setMessage(address)
				.setPositiveButton(android.R.string.ok, (d, w) -> {
					com.bratavio.core.WhiteListManager.getInstance().add(address, "");
					setResult(RESULT_OK);
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}

	private android.widget.EditText numberField() {
		android.widget.EditText field = new android.widget.EditText(this);
		field.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
		return field;
	}

	private void invalidNumber() {
		android.widget.Toast.makeText(this, com.bratavio.platform.R.string.invalid_phone_number,
				android.widget.Toast.LENGTH_SHORT).show();
	}

	/** Anti-theft settings, remote wipe: what the wipe command deletes. */
	private Dialog remoteWipeInfoDialog(Intent intent) {
		return new android.app.AlertDialog.Builder(this).setTitle(com.bratavio.platform.R.string.list_remote_wipe_data)
				.setMessage(com.bratavio.platform.R.string.list_wipe_data).setPositiveButton(android.R.string.ok, null).create();
	}

	/** Anti-theft settings, remote lock: locking the phone from another phone. */
	private Dialog remoteLockInfoDialog(Intent intent) {
		return new android.app.AlertDialog.Builder(this).setTitle(com.bratavio.platform.R.string.list_remote_lock_device)
				.setMessage(com.bratavio.platform.R.string.list_lock_device).setPositiveButton(android.R.string.ok, null).create();
	}

	/** Anti-theft settings, device locator: asking the phone for its location. */
	private Dialog deviceLocatorInfoDialog(Intent intent) {
		return new android.app.AlertDialog.Builder(this).setTitle(com.bratavio.platform.R.string.list_mob_dev_locator)
				.setMessage(com.bratavio.platform.R.string.list_track_device).setPositiveButton(android.R.string.ok, null).create();
	}

	/** The anti-theft set-up is complete: what anti-theft now does. */
	private Dialog antiTheftReadyDialog(Intent intent) {
		return new android.app.AlertDialog.Builder(this).setTitle(com.bratavio.platform.R.string.title_antitheft)
				.setMessage(com.bratavio.platform.R.string.anti_theft_desc).setPositiveButton(android.R.string.ok, null).create();
	}

	/**
	 * Dialog 21 (ScrThreatList): the threat in the extras and what to do with it; result 100
	 * uninstalls the app, 101 leaves it and takes it off the list.
	 */
	private Dialog threatActionsDialog(Intent intent) {
		com.bratavio.core.threat.ThreatInfo threat = com.bratavio.platform.util.ThreatBundleCodec.fromBundle(intent.getExtras());
		return new android.app.AlertDialog.Builder(this).setTitle(threat.getApplicationName())
				.setMessage(getString(com.bratavio.platform.R.string.lbl_threat_detected) + ": " + threat.getName())
				.setPositiveButton(com.bratavio.platform.R.string.btn_uninstall, (d, w) -> setResult(100))
				.setNegativeButton(com.bratavio.platform.R.string.btn_skip, (d, w) -> setResult(101)).create();
	}
}
