/*
 * Marker interface that adds no methods to BaseListener.
 */
package com.bratavio.core;

public interface StatusListener extends BaseListener {
}
