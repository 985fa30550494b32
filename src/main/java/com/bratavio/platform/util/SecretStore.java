package com.bratavio.platform.util;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;

/**
 * The anti-theft secrets kept for the device (the recovery code under "register"), in their own
 * preferences. Nothing is stored until the product is registered.
 */
public final class SecretStore {
	private static final String PREF_NAME = "SecretStore";
	private static final SecretStore INSTANCE = new SecretStore();

	private SecretStore() {
	}

	public static SecretStore getInstance() {
		return INSTANCE;
	}

	/** The stored value of the key; null when none is stored. */
	public static String read(SecretStore store, String key) {
		return PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, key, null);
	}

	/** The value as its callers compare it: values are stored as given, so with no key it is returned unchanged. */
	public static String decode(String value, String key) {
		return value;
	}
}
