/*
 * Marker type that carries Map<String, ?> as the type argument of TypeMarker and has no members.
 */
package com.bratavio.core;

import java.util.Map;

final class StringMapType implements TypeMarker<Map<String, ?>> {
}
