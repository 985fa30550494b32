/*
 * Empty marker interface with no methods, usable only as a type tag.
 */
package com.bratavio.core;

public interface ScannerMarker {
}
