package com.bratavio.core.callblock;

import android.content.Context;
import android.widget.Toast;

import com.bratavio.core.AppController;
import com.bratavio.core.BlackListEntry;
import com.bratavio.core.BlackListManager;
import com.bratavio.core.CallUtils;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.EventListener3;
import com.bratavio.core.Logger2;
import com.bratavio.core.ServiceHandle;
import com.bratavio.core.WhiteListManager;
import com.bratavio.core.antispam.SettingsStore;
import com.bratavio.platform.R;
import com.bratavio.platform.callblock.CallBlockStore;
import com.bratavio.platform.contacts.LabelResolver;
import com.bratavio.platform.storage.BlockedSmsStore;

/**
 * The call blocker (service 4). While it runs it hears every ringing call (event 35, code 3) and
 * every incoming SMS (event 22, code 1): a call from a number black-listed for calls, or from a
 * number outside the contacts when ScrCbHome blocks non-contacts, is ended and logged; an SMS from
 * a number black-listed for SMS, or of a sender kind the SMS filter settings block, is kept among
 * the blocked SMS and claimed (1), so the SMS receiver withholds and deletes it. Each block is told
 * to the user while its notification setting is on (ScrCbHome for calls, ScrAsSettings for SMS).
 */
public final class CallBlocker implements ServiceHandle, EventListener3 {

	@Override
	public void start() {
		AppController.getInstance().addNotifier(35, this, 1000);
		AppController.getInstance().addNotifier(22, this, 1000);
	}

	@Override
	public void stop() {
		AppController.getInstance().removeNotifier(35, this, 1000);
		AppController.getInstance().removeNotifier(22, this, 1000);
	}

	/** Why a call from this number is blocked: 1 black list, 2 not a contact, 0 not blocked. */
	public static int blockReason(String number) {
		BlackListEntry entry = BlackListManager.getInstance().match(number);
		if (entry != null && entry.isCallBlocked()) {
			return 1;
		}
		if (CallBlockSettings.getInstance().isNonContactsBlocked() && !LabelResolver.isInContacts(number)) {
			return 2;
		}
		return 0;
	}

	@Override
	public int onEvent(int code, Object data) {
		if (code == 3 && data instanceof String) {
			String number = (String) data;
			int reason = blockReason(number);
			if (reason != 0) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("CALL_BLOCKER", 3, "Blocking call, reason " + reason);
				}
				CallUtils.endCall(AppController.getAppContext());
				CallBlockStore.addEntry(number, System.currentTimeMillis());
				if (CallBlockSettings.getInstance().isNotificationEnabled()) {
					tell(R.string.lbl_blocked_call, number);
				}
			}
			return 2;
		}
		if (code == 1 && data instanceof ControlMessage) {
			ControlMessage sms = (ControlMessage) data;
			int reason = smsBlockReason(sms.getAddress());
			if (reason != 0) {
				BlockedSmsStore.add(sms.getAddress(), sms.getBody(), sms.getTimestamp(), reason);
				if (SettingsStore.getInstance().isNotificationEnabled()) {
					tell(R.string.msg_notification_sms_blocked, sms.getAddress());
				}
				return 1;
			}
		}
		return 2;
	}

	/** Tells the user of a block as WapSmsMonitor tells of a blocked WAP push: a toast naming the sender. */
	private static void tell(int text, String address) {
		Context context = AppController.getAppContext();
		Toast.makeText(context, context.getString(text) + " " + address, Toast.LENGTH_LONG).show();
	}

	/**
	 * Why an SMS from this sender is withheld: 1 black list, 2 a sender kind that ScrAsSettings no
	 * longer lets through (contacts, non-contacts, non-numeric senders), 0 let through. A number on
	 * the white list is always let through.
	 */
	public static int smsBlockReason(String address) {
		if (address == null || WhiteListManager.getInstance().contains(address)) {
			return 0;
		}
		BlackListEntry entry = BlackListManager.getInstance().match(address);
		if (entry != null && entry.isSmsBlocked()) {
			return 1;
		}
		SettingsStore settings = SettingsStore.getInstance();
		if (!address.matches(".*[0-9].*")) {
			return settings.isSmsFromNonNumericAllowed() ? 0 : 2;
		}
		boolean contact = LabelResolver.isInContacts(address);
		return (contact ? settings.isSmsFromContactsAllowed() : settings.isSmsFromNonContactsAllowed()) ? 0 : 2;
	}
}
