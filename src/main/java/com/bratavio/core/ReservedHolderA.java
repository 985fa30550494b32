/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package com.bratavio.core;

public final class ReservedHolderA {}
