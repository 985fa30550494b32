/*
 * Declares no members, so implementing it adds no methods.
 */
package com.bratavio.core;

public interface AdMarker {
}
