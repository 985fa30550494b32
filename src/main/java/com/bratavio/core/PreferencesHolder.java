/*
 * Contract exposing an enabled flag and a preferences data object.
 */
package com.bratavio.core;

import androidx.datastore.preferences.protobuf.ll11illjijijilli1;

public interface PreferencesHolder {

    public boolean isEnabled();
    ll11illjijijilli1 getData();
}
