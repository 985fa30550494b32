package com.bratavio.core;

/**
 * Final class with no members, so it carries no state or behaviour.
 */
public final class EmptyPlaceholder { }
