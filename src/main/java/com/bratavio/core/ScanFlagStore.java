package com.bratavio.core;

/**
 * The app's status word: one bit per state (licence bits 0x1 activated, 0x4 expired, 0x8 trial,
 * 0x100 pirated, 0x4000 agreement accepted, and the other status bits the callers set). It is
 * kept in memory and written to the "Mobsec" preferences by save/saveFlags.
 */
public final class ScanFlagStore {

    private static final String PREF_FLAGS = "STATUS_FLAGS";
    private static long flags;
    private static boolean loaded;

    private ScanFlagStore() {
    }

    private static synchronized void load() {
        if (!loaded) {
            flags = PreferenceStore.getLong(AppController.getAppContext(), "Mobsec", PREF_FLAGS, 0L);
            loaded = true;
        }
    }

    public static synchronized long getFlags() {
        load();
        return flags;
    }

    public static synchronized boolean isSet(long flag) {
        load();
        return (flags & flag) == flag;
    }

    public static boolean hasFlag(long flag) {
        return isSet(flag);
    }

    public static synchronized void setFlag(long flag) {
        load();
        flags |= flag;
    }

    public static void applyFlag(long flag) {
        setFlag(flag);
    }

    public static synchronized void clearFlag(long flag) {
        load();
        flags &= ~flag;
    }

    public static synchronized void saveFlags() {
        load();
        PreferenceStore.putLong(AppController.getAppContext(), "Mobsec", PREF_FLAGS, flags);
    }

    public static void save() {
        saveFlags();
    }
}
