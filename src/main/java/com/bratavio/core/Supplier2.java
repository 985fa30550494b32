/*
 * Marker subtype of ProviderSource that adds no members of its own.
 */
package com.bratavio.core;

public interface Supplier2<T> extends ProviderSource<T> {
}
