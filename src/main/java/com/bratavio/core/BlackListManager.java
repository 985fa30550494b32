package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The black list of the call blocker and the SMS filter, kept in the app's preferences. An entry
 * blocked for neither calls nor SMS is dropped from the list.
 */
public final class BlackListManager {
	private static BlackListManager instance;
	private final SharedPreferences prefs;
	private final List<BlackListEntry> entries = new ArrayList<BlackListEntry>();

	private BlackListManager(Context context) {
		prefs = context.getSharedPreferences("black_list", Context.MODE_PRIVATE);
		try {
			JSONArray array = new JSONArray(prefs.getString("entries", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				entries.add(new BlackListEntry(o.getString("number"), o.optString("contactId"),
						o.optBoolean("call"), o.optBoolean("sms")));
			}
		} catch (JSONException e) {
			entries.clear();
		}
	}

	public static synchronized BlackListManager getInstance() {
		if (instance == null) {
			instance = new BlackListManager(AppController.getAppContext());
		}
		return instance;
	}

	/** Spaces, brackets and dashes are not part of a number: "(555) 123-4567" is "5551234567". */
	public static String cleanNumber(String number) {
		return number == null ? "" : number.replaceAll("[ ()\\-]", "");
	}

	public synchronized int getCount() {
		return entries.size();
	}

	public synchronized BlackListEntry getEntry(int index) {
		return entries.get(index);
	}

	public synchronized BlackListEntry findByContactId(String contactId) {
		for (BlackListEntry entry : entries) {
			if (entry.getContactId().length() > 0 && entry.getContactId().equals(contactId)) {
				return entry;
			}
		}
		return null;
	}

	public synchronized BlackListEntry findByNumber(String number) {
		String clean = cleanNumber(number);
		for (BlackListEntry entry : entries) {
			if (entry.getNumber().equals(clean)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * The entry a caller's number falls under: its number equals the entry's, or ends with it (the
	 * caller's number may carry a country or trunk prefix that the stored one lacks).
	 */
	public synchronized BlackListEntry match(String number) {
		String clean = cleanNumber(number);
		if (clean.length() == 0) {
			return null;
		}
		for (BlackListEntry entry : entries) {
			if (entry.getNumber().length() > 0 && clean.endsWith(entry.getNumber())) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Adds a number, or widens the blocking of the entry already holding it. A number blocked for
	 * nothing is not added.
	 */
	public synchronized BlackListEntry add(String number, String contactId, boolean smsBlocked, boolean callBlocked) {
		String clean = cleanNumber(number);
		if (clean.length() == 0 || !(smsBlocked || callBlocked)) {
			return null;
		}
		BlackListEntry entry = findByNumber(clean);
		if (entry == null) {
			entry = new BlackListEntry(clean, contactId, callBlocked, smsBlocked);
			entries.add(entry);
		} else {
			entry.smsBlocked |= smsBlocked;
			entry.callBlocked |= callBlocked;
		}
		save();
		return entry;
	}

	/** Sets what the entry blocks; blocked for neither, it leaves the list. */
	public synchronized void update(BlackListEntry entry, boolean smsBlocked, boolean callBlocked) {
		entry.smsBlocked = smsBlocked;
		entry.callBlocked = callBlocked;
		if (!smsBlocked && !callBlocked) {
			entries.remove(entry);
		}
		save();
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (BlackListEntry entry : entries) {
				array.put(new JSONObject().put("number", entry.getNumber()).put("contactId", entry.getContactId())
						.put("call", entry.isCallBlocked()).put("sms", entry.isSmsBlocked()));
			}
		} catch (JSONException e) {
			return;
		}
		prefs.edit().putString("entries", array.toString()).apply();
	}
}
