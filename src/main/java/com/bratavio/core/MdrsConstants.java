/*
 * Holds string keys shared across modules for extras, preferences and results, plus the
 * package-visible productName, which starts as "Bratavio" and can change at run time.
 */
package com.bratavio.core;

public class MdrsConstants {
	/**
	 * Values are matched by their text, so changing one breaks data stored or passed under it.
	 */
	public static final String PREF_PROJECT_PATH = "projectPath";
	public static final String RESULT_PATH = "path";
	public static final String KEY_MODULE_FOLDER = "keyFolder";
	public static final String KEY_MODULE_APP_NAME = "keyApp";
	public static final String KEY_MODULE_ACTION = "keyAction";
	public static final String KEY_MODULE_COUNT = "keyCount";
    public static final String KEY_SCREEN_TITLE = "keyScreenTitle";
	//Set through IntruderGalleryUtil.setPreferredPath
	static String productName = "Bratavio";
	public static final String PREF_INTERNAL_PATH = "internal";
	public static final String PREF_EXTERNAL_PATH = "external";
	
	public static final String ERROR_CODE = "error";
	/*
	 * Shared Preference Module Identifiers.
	 */
	public static final String PREFERENCE_NAME_INTRUDER_GALLERY = "IntruderGallery";
}
