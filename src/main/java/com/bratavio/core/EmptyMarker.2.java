package com.bratavio.core;

/**
 * Has no fields or methods; it is used only as a type.
 */
public final class EmptyMarker {}
