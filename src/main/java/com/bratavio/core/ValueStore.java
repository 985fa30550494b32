/*
 * Wraps a private map from strings to integers that starts empty.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {

    private Map<String, Integer> entries = new HashMap<>();

    public ValueStore() {}
}
