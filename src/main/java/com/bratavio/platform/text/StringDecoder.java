package com.bratavio.platform.text;

import com.bratavio.core.AppController;

/**
 * Resolves the classic screens' string resources by id.
 */
public final class StringDecoder {
	private StringDecoder() {
	}

	public static String getString(int resId) {
		return AppController.getAppContext().getString(resId);
	}
}
