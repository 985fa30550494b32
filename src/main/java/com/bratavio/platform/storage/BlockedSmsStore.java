package com.bratavio.platform.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The SMS the filter withheld, kept in the app's preferences, newest last. */
public final class BlockedSmsStore {
	private BlockedSmsStore() {
	}

	private static SharedPreferences prefs() {
		return AppController.getAppContext().getSharedPreferences("blocked_sms", Context.MODE_PRIVATE);
	}

	private static JSONArray load() {
		try {
			return new JSONArray(prefs().getString("entries", "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	/** Keeps a withheld SMS; returns its id. */
	public static synchronized long add(String address, String message, long time, int reasonCode) {
		JSONArray entries = load();
		long id = prefs().getLong("next_id", 1);
		try {
			entries.put(new JSONObject().put("id", id).put("address", address).put("message", message)
					.put("time", time).put("reason", reasonCode));
		} catch (JSONException e) {
			return -1;
		}
		prefs().edit().putString("entries", entries.toString()).putLong("next_id", id + 1).apply();
		return id;
	}

	/** The withheld SMS, newest first. */
	public static synchronized java.util.List<com.bratavio.core.antispam.BlockedSms> getAll() {
		JSONArray entries = load();
		java.util.List<com.bratavio.core.antispam.BlockedSms> list = new java.util.ArrayList<com.bratavio.core.antispam.BlockedSms>();
		for (int i = entries.length() - 1; i >= 0; i--) {
			JSONObject e = entries.optJSONObject(i);
			list.add(new com.bratavio.core.antispam.BlockedSms(e.optLong("id"), e.optString("address"),
					e.optString("message"), e.optLong("time"), e.optInt("reason")));
		}
		return list;
	}

	/** The number of withheld SMS kept. */
	public static synchronized int getCount() {
		return load().length();
	}

	public static synchronized void delete(long id) {
		JSONArray entries = load();
		JSONArray kept = new JSONArray();
		for (int i = 0; i < entries.length(); i++) {
			if (entries.optJSONObject(i).optLong("id") != id) {
				kept.put(entries.optJSONObject(i));
			}
		}
		prefs().edit().putString("entries", kept.toString()).apply();
	}
}
