package com.bratavio.platform.websecurity;

import com.bratavio.core.ScanClient;
import com.bratavio.websec.WSCategory;

/** The web site categories of the web security engine (ScrRestrictedSitesCatList). */
public final class WebSecurityManager {
	private static final WebSecurityManager INSTANCE = new WebSecurityManager();

	private WebSecurityManager() {
	}

	public static WebSecurityManager getInstance() {
		return INSTANCE;
	}

	/** The categories with their allowed state, first reset to the defaults when asked; null while the engine is not loaded. */
	public WSCategory[] getCategories(boolean defaults) {
		return ScanClient.getCategories(defaults);
	}

	/** False when the engine is not loaded or refuses. */
	public boolean setCategoryBlocked(int categoryId, boolean blocked) {
		return ScanClient.setCategory(categoryId, !blocked);
	}
}
