/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.bratavio.core;

public final class Placeholder35 {}
