/*
 * An empty final class with no members, so it holds no state or behavior.
 */
package com.bratavio.core;

public final class UnusedHolderB3 {
}
