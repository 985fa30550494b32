package com.bratavio.core;

import java.util.List;
import java.util.Map;

public interface HeadersProvider extends DataSource {
    /**
     * Each header name maps to all its values, so one name can repeat.
     */
    public Map<String, List<String>> getHeaders();
}
