/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.bratavio.core;

public class ReservedStub3 {}
