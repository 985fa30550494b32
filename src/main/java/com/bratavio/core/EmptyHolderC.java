/*
 * Declares a final public class with no fields or methods.
 */
package com.bratavio.core;

public final class EmptyHolderC {
}
