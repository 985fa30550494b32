package com.bratavio.core

/**
 * The phone boost's screen-off app-kill setting: whether it is on and how many minutes after the
 * schedule the kill runs. Kept in the "Mobsec" preferences.
 */
object ScreenOffKillSettings {
    private const val PREF_NAME = "Mobsec"
    private const val KEY_ENABLED = "PHONE_BOOST_KILL_ON_SCREEN_OFF"
    private const val KEY_INTERVAL = "PHONE_BOOST_KILL_INTERVAL_MINUTES"

    val isEnabled: Boolean
        get() = PreferenceStore.getBoolean(AppController.getAppContext(), PREF_NAME, KEY_ENABLED, false)

    val intervalMinutes: Int
        get() = PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, KEY_INTERVAL, 30)
}
