/*
 * Empty final class with no members that cannot be subclassed.
 */
package com.bratavio.core;

public final class BindingStub {
}
