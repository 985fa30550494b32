package com.bratavio.core;

import androidx.lifecycle.l11jliijijii1ljij;

/**
 * Lookup by string key. What an unknown key returns is left to the implementation.
 */
public interface LiveDataLookup {
    l11jliijijii1ljij findLiveData(String str);
}
