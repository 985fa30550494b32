/*
 * Declares an empty final class; the annotation only silences unused warnings.
 */
package com.bratavio.core;

@SuppressWarnings("unused")
public final class LegacyMarker2 {

}
