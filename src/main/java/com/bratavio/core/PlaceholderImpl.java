package com.bratavio.core;

/**
 * Adds no members, so Marker7 cannot require any abstract methods.
 */
public final class PlaceholderImpl implements Marker7 {
}
