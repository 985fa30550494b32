/*
 * An empty interface; implementing it adds no methods or behavior.
 */
package com.bratavio.core;

public interface ReservedMarker2 {
}
