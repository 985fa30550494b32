package com.bratavio.core.quarantine;

import com.bratavio.core.QuarantineEntry;
import com.bratavio.sdk.antivirus.AntivirusFacade;

import java.util.ArrayList;

/**
 * The quarantine as the quarantine screens use it: the stored names of the quarantined files, a
 * file's record by that name, and restoring or deleting a file, done by the antivirus SDK.
 */
public final class QuarantineManager {
	private static QuarantineManager instance;

	private QuarantineManager() {
	}

	public static synchronized QuarantineManager getInstance() {
		if (instance == null) {
			instance = new QuarantineManager();
		}
		return instance;
	}

	/** The SDK's quarantine records; empty when there are none or the SDK is not initialized. */
	private static ArrayList<Object> records() {
		try {
			ArrayList<Object> list = AntivirusFacade.listByType(2);
			return list != null ? list : new ArrayList<Object>();
		} catch (IllegalStateException e) {
			return new ArrayList<Object>();
		}
	}

	public String[] getPaths() {
		ArrayList<Object> list = records();
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((QuarantineEntry) list.get(i)).getNewFileName();
		}
		return names;
	}

	public String[] getEntries() {
		return getPaths();
	}

	/** The file stored under the given name; null when there is none. */
	public QuarantinedFile find(String name) {
		for (Object record : records()) {
			if (((QuarantineEntry) record).getNewFileName().equals(name)) {
				return new QuarantinedFile((QuarantineEntry) record);
			}
		}
		return null;
	}

	/** Puts the file back where it was; true when that worked. */
	public boolean restore(QuarantinedFile file) {
		return AntivirusFacade.runAsyncOperation(file.getEntry()).getResult() == 1;
	}

	/** Deletes the file for good; true when that worked. */
	public boolean remove(QuarantinedFile file) {
		return AntivirusFacade.runOperation(file.getEntry()).getResult() == 1;
	}
}
