package com.bratavio.core;

/**
 * An interface that adds no members of its own to Marker11.
 */
public interface ScanListener4 extends Marker11 {
}
