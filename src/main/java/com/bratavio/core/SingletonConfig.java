package com.bratavio.core;

public class SingletonConfig {
    private static SingletonConfig instance;
    /**
     * Package-private and null at first, so getValue returns null until code in this package
     * assigns it.
     */
    String value;

    // Method to get the single instance of the class
    public static synchronized SingletonConfig getInstance() {
        if (instance == null) {
            instance = new SingletonConfig(); // Create instance if it doesn't exist
        }
        return instance; // Return the single instance
    }

    public String getValue() {
        return value; // Get the value
    }
}
