/*
 * Declares no members; only the implicit no-argument constructor exists.
 */
package com.bratavio.core;

public final class NoOpHolder3 {
}
