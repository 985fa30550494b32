package com.bratavio.platform.web;

import com.bratavio.core.WebSecurityController;
import com.bratavio.core.WebSecurityDbHelper;

/**
 * The websites the user excluded from web security: the allowed list (list type 1) of
 * web_security.db, which is never blocked.
 */
public final class ExcludedWebsiteManager {
	private static final ExcludedWebsiteManager INSTANCE = new ExcludedWebsiteManager();

	private ExcludedWebsiteManager() {
	}

	public static ExcludedWebsiteManager getInstance() {
		return INSTANCE;
	}

	public int getCount() {
		return WebSecurityDbHelper.getInstance().getBlockedSites(true).length;
	}

	public String get(int index) {
		return WebSecurityDbHelper.getInstance().getBlockedSites(true)[index];
	}

	public void remove(String website) {
		WebSecurityController.removeUrl(website, true);
	}
}
