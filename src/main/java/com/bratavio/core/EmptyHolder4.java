/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.bratavio.core;

public final class EmptyHolder4 {}
