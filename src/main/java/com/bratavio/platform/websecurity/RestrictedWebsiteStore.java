package com.bratavio.platform.websecurity;

import com.bratavio.core.WebSecurityController;
import com.bratavio.core.WebSecurityDbHelper;

/**
 * The websites the user restricted: the blocked list (list type 0) of web_security.db, which the
 * web security service checks visited URLs against.
 */
public final class RestrictedWebsiteStore {
	private static final RestrictedWebsiteStore INSTANCE = new RestrictedWebsiteStore();

	private RestrictedWebsiteStore() {
	}

	public static RestrictedWebsiteStore getInstance() {
		return INSTANCE;
	}

	public int getCount() {
		return WebSecurityDbHelper.getInstance().getBlockedSites(false).length;
	}

	public String getWebsite(int index) {
		return WebSecurityDbHelper.getInstance().getBlockedSites(false)[index];
	}

	/** False when the site is listed already or can't be stored. */
	public boolean add(String website) {
		return WebSecurityController.addUrl(website, getCount(), false);
	}

	public void remove(String website) {
		WebSecurityController.removeUrl(website, false);
	}
}
