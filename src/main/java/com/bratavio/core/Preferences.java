/*
 * Base for a typed-key preference store: subclasses supply get and asMap, and copies are built as
 * MutablePreferences over a fresh mutable map.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class Preferences {
    public static final class Key2<T> {
        private final  String name;

        public Key2(String name) {
            // Rejects a null name with an exception from the Kotlin runtime.
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        /**
         * Equality uses only the name, not T, so Key2<String>("a") equals Key2<Integer>("a");
         * hashCode uses the same name to stay consistent with it.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Key2) {
                return Intrinsics.areEqual(this.name, ((Key2<?>) obj).name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }


        public final String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class Entry<T> {
        public final Key2<T> getKey() {
            return key;
        }

        public final T getValue() {
            return value;
        }

        private Key2<T> key;
        private T value;
    }

    public abstract <T> T get(Key2<T> key);


    public  abstract Map<Key2<?>,Object> asMap();
    public final MutablePreferences toMutablePreferences() {
        // The map is copied, so changes to the result leave this map untouched; this differs from
        // copyAsReadOnly only in passing false instead of true.
        return new MutablePreferences(MapsKt.toMutableMap(this.asMap()),false);
    }

    public final Preferences copyAsReadOnly() {
        return new MutablePreferences(MapsKt.toMutableMap(this.asMap()), true);
    }

}
