/*
 * Empty final class with no members, holding no state at all.
 */
package com.bratavio.core;

public final class Stub {
}
