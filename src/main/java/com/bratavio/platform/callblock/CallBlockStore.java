package com.bratavio.platform.callblock;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

import org.json.JSONArray;
import org.json.JSONException;

/** The log of blocked calls: the times each number was blocked, kept in the app's preferences. */
public final class CallBlockStore {
	private CallBlockStore() {
	}

	private static SharedPreferences prefs() {
		return AppController.getAppContext().getSharedPreferences("blocked_calls", Context.MODE_PRIVATE);
	}

	/** Adds a blocked call of this number at this time. */
	public static synchronized void addEntry(String number, long time) {
		try {
			JSONArray times = new JSONArray(prefs().getString(number, "[]"));
			times.put(time);
			prefs().edit().putString(number, times.toString()).apply();
		} catch (JSONException e) {
			prefs().edit().remove(number).apply();
		}
	}

	/** The times this number was blocked, latest first; empty when none. */
	public static synchronized long[] getBlockedTimes(String number) {
		try {
			JSONArray times = new JSONArray(prefs().getString(number, "[]"));
			long[] result = new long[times.length()];
			for (int i = 0; i < result.length; i++) {
				result[result.length - 1 - i] = times.getLong(i);
			}
			return result;
		} catch (JSONException e) {
			return new long[0];
		}
	}

	/** The numbers that have blocked calls kept. */
	public static synchronized java.util.Set<String> getNumbers() {
		return new java.util.TreeSet<String>(prefs().getAll().keySet());
	}

	/** The number of blocked calls kept, of all numbers. */
	public static synchronized int getTotalCount() {
		int count = 0;
		for (String number : prefs().getAll().keySet()) {
			count += getBlockedTimes(number).length;
		}
		return count;
	}

	public static synchronized void deleteEntries(String number) {
		prefs().edit().remove(number).apply();
	}
}
