package com.bratavio.core;

/**
 * Properties of the anti-theft command queue: when each remote command last ran (lock, dial,
 * pickup, audio, video and image capture) and whether incoming calls are answered automatically.
 * The values live in the "Mobsec" preferences. The "Text" getters give a time as its milliseconds
 * in text, as the settings message sent to the console carries it, or null when it never ran.
 */
public final class AtQueueProperties {
    public static final Loader loader = new Loader();

    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_LAST_LOCK = "PREF_AT_LAST_LOCK";
    private static final String PREF_LAST_DIAL = "PREF_AT_LAST_DIAL";
    private static final String PREF_LAST_PICKUP = "PREF_AT_LAST_PICKUP";
    private static final String PREF_LAST_AUDIO = "PREF_AT_LAST_AUDIO";
    private static final String PREF_LAST_VIDEO = "PREF_AT_LAST_VIDEO";
    private static final String PREF_LAST_IMAGE = "PREF_AT_LAST_IMAGE";
    private static final String PREF_AUTO_ANSWER = "PREF_AT_AUTO_ANSWER";

    private AtQueueProperties() {
    }

    public static AtQueueProperties load() {
        return loader.load();
    }

    public static final class Loader {
        private AtQueueProperties properties;

        private Loader() {
        }

        public synchronized AtQueueProperties load() {
            if (properties == null) {
                properties = new AtQueueProperties();
            }
            return properties;
        }
    }

    public boolean isAutoAnswerEnabled() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_AUTO_ANSWER, false);
    }

    public void setLastLock(long time) {
        putTime(PREF_LAST_LOCK, time);
    }

    public void setLastPickup(long time) {
        putTime(PREF_LAST_PICKUP, time);
    }

    public String getLastLockText() {
        return timeText(PREF_LAST_LOCK);
    }

    public String getLastDialText() {
        return timeText(PREF_LAST_DIAL);
    }

    public String getLastPickupText() {
        return timeText(PREF_LAST_PICKUP);
    }

    public String getLastAudioText() {
        return timeText(PREF_LAST_AUDIO);
    }

    public String getLastVideoText() {
        return timeText(PREF_LAST_VIDEO);
    }

    public String getLastImageText() {
        return timeText(PREF_LAST_IMAGE);
    }

    private static void putTime(String key, long time) {
        PreferenceStore.putLong2(AppController.getAppContext(), PREF_NAME, key, time);
    }

    private static String timeText(String key) {
        Long time = PreferenceStore.getLong2(AppController.getAppContext(), PREF_NAME, key, 0L);
        if (time == null || time <= 0L) {
            return null;
        }
        return String.valueOf(time);
    }
}
