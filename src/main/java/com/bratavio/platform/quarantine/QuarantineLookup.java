package com.bratavio.platform.quarantine;

import com.bratavio.core.quarantine.QuarantinedFile;

/** Looks a quarantined file up by its stored name (QuarantineStore); null when there is none. */
public final class QuarantineLookup {
	private QuarantineLookup() {
	}

	public static QuarantinedFile lookup(String name) {
		return QuarantineStore.load(name);
	}
}
