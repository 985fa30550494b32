package com.bratavio.core;

/**
 * The browser's home page: the one stored in the browser preferences (about:blank when none is).
 */
public class HomePage {
    private static HomePage instance;

    public static synchronized HomePage getInstance() {
        if (instance == null) {
            instance = new HomePage();
        }
        return instance;
    }

    public String getUrl() {
        return AppPreferences.getDefaultHomePage(AppController.getAppContext());
    }
}
