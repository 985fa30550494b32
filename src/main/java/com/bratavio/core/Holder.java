/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.bratavio.core;

public final class Holder {
}
