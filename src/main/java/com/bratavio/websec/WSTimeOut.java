package com.bratavio.websec;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.EnginePathProvider;

import java.io.File;

/**
 * The alternate classifier-server config (wsaltcnf.dat) that an update leaves in the engine
 * directory, used by WebCat when the classifier answers too slowly.
 */
class WSTimeOut {
	private static final String DIRECTORY_ENGINE = "engine";
	private static final String FILE_WEB_CONFIG_ALT = "wsaltcnf.dat";

	static boolean isAlternateSeverAvailable() {
		Context context = AppController.getAppContext();
		return null != context && new File(getEngineDirectory(context), FILE_WEB_CONFIG_ALT).exists();
	}

	/**
	 * The directory holding the alternate config, ending with a separator, or null when there is
	 * no alternate config.
	 */
	static String getNewServerForSlowResponce(Context context) {
		String strDirectory = getEngineDirectory(context);
		if (!new File(strDirectory, FILE_WEB_CONFIG_ALT).exists()) {
			return null;
		}
		return strDirectory;
	}

	static boolean deleteFile(Context context, String strFilePath) {
		return new File(strFilePath).delete();
	}

	private static String getEngineDirectory(Context context) {
		return EnginePathProvider.getInternalAppFilePath(context, DIRECTORY_ENGINE);
	}
}
