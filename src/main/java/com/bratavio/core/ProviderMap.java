/*
 * Keeps providers keyed by K in a LinkedHashMap, so iteration follows insertion order.
 */
package com.bratavio.core;

import java.util.LinkedHashMap;

public class ProviderMap<K, V, V2> {
    final LinkedHashMap<K, Provider3<V>> providers;

    ProviderMap(int size) {
        providers = CollectionFactories.newLinkedHashMap(size);
    }
}
