/*
 * Stores the given map by reference, so later changes to that map stay visible.
 */
package com.bratavio.core;

import java.util.Map;

public final class ParameterMap implements ParameterSource {
    private final Map<String, Object> params;

    public ParameterMap(final Map<String, Object> map) {
        this.params = map;
    }
}
