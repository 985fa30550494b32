/*
 * Holds a static method that takes no arguments and does nothing.
 */
package com.bratavio.core;

public final class NoOpHolder {
	public static void noOp() {
	}
}
