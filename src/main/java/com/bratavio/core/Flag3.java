package com.bratavio.core;

/**
 * A named server-side flag of the ads code with its default value. No flag service is present in
 * this build, so a flag always gives its default.
 */
public class Flag3<T> {
    private final String name;
    private final T defaultValue;

    protected Flag3(String name, T defaultValue, int source) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> Flag3<T> define(String name, T defaultValue) {
        return new Flag3<>(name, defaultValue, 0);
    }

    public T get() {
        return defaultValue;
    }
}
