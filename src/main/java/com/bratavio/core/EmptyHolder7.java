/*
 * Declares a final public class with no members.
 */
package com.bratavio.core;

public final class EmptyHolder7 {}
