/*
 * Declares an empty abstract class that can only be extended, never instantiated directly.
 */
package com.bratavio.core;

public abstract class BaseHolder {}
