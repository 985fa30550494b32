/*
 * Declares an empty final class with no members, state or behaviour.
 */
package com.bratavio.core;

public final class EmptyHolder6 {
}
