/*
 * Builds a ConfigRouter by handing the route and handler maps straight to its constructor.
 */
package com.bratavio.core;

import java.util.Map;

public final class ResultFactory implements ValueSource2<ConfigRouter> {
    public static ConfigRouter create(Map<String, ConfigRoute> routes, Map<String, ConfigHandler> handlers) {
        return new ConfigRouter(routes, handlers);
    }
}
