/*
 * Holds constants for the settings area: a shared preferences name, a notification identifier and
 * the display names of six settings sections. The display names are private and are reached
 * through static getters, or through the shared settings proxy, whose instance methods forward to
 * those getters and return the same strings.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
/** SettingsNames.java
 * This class stores the display names of the app's settings sections.
 * 
 *
 */
public final class SettingsNames {
	
	/**
	 * Preferences file name; code that reads and writes general settings must use this exact
	 * string to reach the same store.
	 */
	public static final String SHARED_PREF_NAME_GENERAL_SETTINGS = "PrefGeneralSettings";
	
	/**
	 * Identifier string for the set-PIN notification; code that posts or matches that notification
	 * must use the same value.
	 */
	public static final String NOTIFICATION_ID_SET_PIN= "com.bratavio.platform.settings.SetPinNotification";
	
	static private final String SCAN_SETTINGS="Deep Scan";
	static private final String APP_LOCK_SETTINGS="App Lock";
	static private final String ANTITHEFT_SETTINGS="Anti-Theft";
    static private final String PARENTAL_CONTROL_SETTINGS="Smart Parenting";
	static private final String INTRUDER_SETTINGS="Intruder Alert";
	static private final String YOUTUBE_SETTINGS="YouTube Supervision";
    private static final String UPGRADE_TO_PREMIUM_FLOW = "UPGRADE_TO_PREMIUM_FLOW";
	
	/** Get string representing the display name of the Deep Scan settings
	 * @return
	 */
	static final public String getScanSettings(){
		return SCAN_SETTINGS;
	}
	
	// Returns the display name representing the Intruder alert settings.
	//
	static final public String getIntruderSettings(){
		return INTRUDER_SETTINGS;
	}
	
	// Returns the display name representing the Youtube settings.
	//
	static final public String getYoutubeSettings(){
		return YOUTUBE_SETTINGS;
	}
	
	static final public String getAntitheftSettings(){
		return ANTITHEFT_SETTINGS;
	}
	
	static final public String getAppLockSettings(){
		return APP_LOCK_SETTINGS;
	}
	
	static final public String getParentalControlSettings(){
		return PARENTAL_CONTROL_SETTINGS;
	}
	
    /**
     * One shared proxy instance, built through the marker constructor with null because the marker
     * is never read.
     */
    public static final SettingsNamesProxy settings = new SettingsNamesProxy(null);

    // Instance accessors for the static display names
    public static final class SettingsNamesProxy {
        /**
         * The DefaultConstructorMarker argument is ignored, so null works, as the settings field
         * shows; construction goes through the private constructor.
         */
        public SettingsNamesProxy(DefaultConstructorMarker marker){
            this();
        }

        private SettingsNamesProxy(){
        }

        public final String getScanSettings(){
            return SettingsNames.getScanSettings();
        }

        public final String getIntruderSettings(){
            return SettingsNames.getIntruderSettings();
        }

        public final String getYoutubeSettings(){
            return SettingsNames.getYoutubeSettings();
        }

        public final String getAntitheftSettings(){
            return SettingsNames.getAntitheftSettings();
        }

        public final String getAppLockSettings(){
            return SettingsNames.getAppLockSettings();
        }

        public final String getParentalControlSettings(){
            return SettingsNames.getParentalControlSettings();
        }
    }

}
