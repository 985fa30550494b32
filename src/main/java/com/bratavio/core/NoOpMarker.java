/*
 * Empty final class that declares no fields or methods.
 */
package com.bratavio.core;

public final class NoOpMarker {}
