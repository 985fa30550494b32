/*
 * A final class with no members, so it holds no state or behaviour.
 */
package com.bratavio.core;

public final class AdDefaults {
}
