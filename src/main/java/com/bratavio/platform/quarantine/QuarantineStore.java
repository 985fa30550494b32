package com.bratavio.platform.quarantine;

import com.bratavio.core.quarantine.QuarantineManager;
import com.bratavio.core.quarantine.QuarantinedFile;

/** Loads a quarantined file's record by its stored name; null when there is none. */
public final class QuarantineStore {
	private QuarantineStore() {
	}

	public static QuarantinedFile load(String name) {
		return QuarantineManager.getInstance().find(name);
	}
}
