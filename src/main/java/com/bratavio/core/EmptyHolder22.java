/*
 * Declares no fields or methods, so it holds no state and has no behavior.
 */
package com.bratavio.core;

public final class EmptyHolder22 {
}
