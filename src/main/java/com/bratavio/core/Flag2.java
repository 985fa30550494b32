/*
 * Base for typed configuration flags, each carrying a type code, a string key and a default value.
 * Each flag registers itself with the shared flag registry during construction. Subclasses decide
 * how a value is read from JSON, a Bundle or SharedPreferences, and how it is written to an
 * editor. Static factories pick the concrete subclass for long, float, int, Boolean and String
 * values.
 */
package com.bratavio.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class Flag2<T> {

    private final int type;
    private final String key;
    private final T defaultValue;

    Flag2(int type, String key, Object defaultValue, BooleanFlag marker) {
        this.type = type;
        this.key = key;
        // This cast is unchecked, so a default of the wrong type fails only later, where it is
        // used as T.
        this.defaultValue = (T) defaultValue;
        // This runs in the base constructor, before any subclass constructor body, so the registry
        // sees the key and default but no subclass state.
        AdsComponents.flagRegistry().register(this);
    }

    public static Flag2<Long> createLong(int type, String key, long defaultValue) {
        return new LongFlag(1, key, defaultValue);
    }

    public static Flag2<Float> createFloat(int type, String key, float defaultValue) {
        return new FloatFlag(1, key, defaultValue);
    }

    public static Flag2<Integer> createInt(int type, String key, int defaultValue) {
        return new IntFlag(1, key, defaultValue);
    }

    public static Flag2<Boolean> createBoolean(int type, String key, Boolean defaultValue) {
        return new BooleanFlag(type, key, defaultValue);
    }

    public static Flag2<String> createString(int type, String key, String defaultValue) {
        return new StringFlagSetting(1, key, defaultValue);
    }

    // Both arguments are ignored; always builds the experiment id flag.
    public static Flag2<String> createExperimentIdFlag(int type, String key) {
        Flag2<String> experimentId = createString(1, "gads:sdk_core_constants:experiment_id", null);
        // Besides normal registration in the constructor, the flag is recorded separately as the
        // experiment id.
        AdsComponents.flagRegistry().registerExperimentId(experimentId);
        return experimentId;
    }

    public final String getKey() {
        return this.key;
    }

    protected abstract T fromJson(JSONObject json);

    public final T getDefaultValue() {
        return this.defaultValue;
    }

    public final int getType() {
        return this.type;
    }

    public abstract T fromBundle(Bundle bundle);

    public abstract void writeValue(SharedPreferences.Editor editor, T value);

    protected abstract T fromSharedPreferences(SharedPreferences preferences);
}
