/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.bratavio.core;

public final class ReservedHolderC2 {
}
