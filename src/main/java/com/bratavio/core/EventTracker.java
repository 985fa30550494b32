package com.bratavio.core;

/**
 * The set-up steps the user has completed, by number (2: the anti-theft set-up), kept in the
 * "Mobsec" preferences so that the screens know whether they set up or change a feature.
 */
public final class EventTracker {
    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_DONE_STEPS = "PREF_DONE_STEPS";
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Records that step {@code step} (0-31) is done. */
    public void trackEvent(int step) {
        int steps = PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, PREF_DONE_STEPS, 0);
        PreferenceStore.putInteger(AppController.getAppContext(), PREF_NAME, PREF_DONE_STEPS, steps | (1 << step));
    }

    public boolean isEnabled(int step) {
        int steps = PreferenceStore.getInteger(AppController.getAppContext(), PREF_NAME, PREF_DONE_STEPS, 0);
        return (steps & (1 << step)) != 0;
    }

    public boolean hasFlag(int step) {
        return isEnabled(step);
    }
}
