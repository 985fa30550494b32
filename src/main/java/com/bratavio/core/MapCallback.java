package com.bratavio.core;

import java.util.Map;

/**
 * Runs an action upon a map of string keys and values.
 */
public interface MapCallback {
    /**
     * Called once per delivery with the string-keyed map to act on.
     */
    void deliver(Map<String, String> map);
}
