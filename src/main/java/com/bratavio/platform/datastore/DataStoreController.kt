/*
 * Saves and reads single Boolean and String values in one Preferences DataStore reached through
 * the companion's Context extension. Setters edit the store and getters read one snapshot of its
 * data, so every call must run in a coroutine.
 */
package com.bratavio.platform.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

class DataStoreController {

    companion object {
        /**
         * The delegate keeps one DataStore for this file name, so every Context reaches the same
         * store.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "QUICK_HEAL_4.0")

        private val setMobileRegistration= "MOBILE_VERIFY"
        /**
         * Exposes the private key name read-only.
         */
        val mobileVerifyKey: String get() = setMobileRegistration

        // Stores a Boolean value under the given key
        suspend fun setBoolean(context: Context?, key: String?, value: Boolean) {
           if(key != null && context != null) {
               val dataStoreKey = booleanPreferencesKey(key)
               context.dataStore.edit { preferences ->
                   preferences[dataStoreKey] = value
               }
           }
        }

        // Stores a String value under the given key; a null value is passed through as is
        suspend fun setString(context: Context?, key: String?, value: String?) {
            if(key != null && context != null) {
                val dataStoreKey = stringPreferencesKey(key)
                context.dataStore.edit { preferences ->
                    @Suppress("UNCHECKED_CAST")
                    preferences[dataStoreKey as Preferences.Key<String?>] = value
                }
            }
        }

        // Reads a Boolean value for the given key
        suspend fun getBoolean(context: Context?, key: String?): Boolean? =
            if (key != null && context != null) {
                val dataStoreKey = booleanPreferencesKey(key)
                // first() takes the current snapshot, so a key never written yields null, not the
                // false returned when the context or key is null.
                context.dataStore.data.first()[dataStoreKey]
            } else {
                false
            }

        suspend fun getString(context: Context?, key: String?): String? =
            if(key != null && context != null) {
                val dataStoreKey = stringPreferencesKey(key)
                // A missing key and a null argument both give null, so callers cannot tell them
                // apart.
                context.dataStore.data.first()[dataStoreKey]
            } else {
                null
            }
    }
}
