/*
 * Empty final class with no fields or methods, so it holds no state or behavior.
 */
package com.bratavio.core;

public final class UtilityStub {
}
