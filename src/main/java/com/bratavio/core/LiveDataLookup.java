/*
 * Declares a lookup that returns a LiveData for a string key.
 */
package com.bratavio.core;

import androidx.lifecycle.LiveData;

public interface LiveDataLookup {
    LiveData<?> findLiveData(String str);
}
