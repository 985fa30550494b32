package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS white list, kept in the app's preferences: an SMS from a number on it is always let
 * through. Numbers follow the black list's rule (BlackListManager.cleanNumber, match by ending).
 */
public final class WhiteListManager {
	private static WhiteListManager instance;
	private final SharedPreferences prefs;
	private final List<WhiteListEntry> entries = new ArrayList<WhiteListEntry>();

	private WhiteListManager(Context context) {
		prefs = context.getSharedPreferences("white_list", Context.MODE_PRIVATE);
		try {
			JSONArray array = new JSONArray(prefs.getString("entries", "[]"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				entries.add(new WhiteListEntry(o.getString("number"), o.optString("contactId")));
			}
		} catch (JSONException e) {
			entries.clear();
		}
	}

	public static synchronized WhiteListManager getInstance() {
		if (instance == null) {
			instance = new WhiteListManager(AppController.getAppContext());
		}
		return instance;
	}

	public synchronized int getCount() {
		return entries.size();
	}

	public synchronized WhiteListEntry getEntry(int index) {
		return entries.get(index);
	}

	/** Whether an SMS from this number is let through: it equals or ends with a listed number. */
	public synchronized boolean contains(String number) {
		String clean = BlackListManager.cleanNumber(number);
		for (WhiteListEntry entry : entries) {
			if (clean.length() > 0 && clean.endsWith(entry.getNumber())) {
				return true;
			}
		}
		return false;
	}

	public synchronized void add(String number, String contactId) {
		String clean = BlackListManager.cleanNumber(number);
		for (WhiteListEntry entry : entries) {
			if (entry.getNumber().equals(clean)) {
				return;
			}
		}
		if (clean.length() > 0) {
			entries.add(new WhiteListEntry(clean, contactId));
			save();
		}
	}

	public synchronized void remove(WhiteListEntry entry) {
		entries.remove(entry);
		save();
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (WhiteListEntry entry : entries) {
				array.put(new JSONObject().put("number", entry.getNumber()).put("contactId", entry.getName()));
			}
		} catch (JSONException e) {
			return;
		}
		prefs.edit().putString("entries", array.toString()).apply();
	}
}
