package com.bratavio.core;

/**
 * Final and declares no members; only the implicit default constructor exists.
 */
public final class EmptyStub {}
