/*
 * An interface with no members, so implementing it adds only a type.
 */
package com.bratavio.core;

public interface EmptyMarker {}
