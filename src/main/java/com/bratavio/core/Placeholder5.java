/*
 * Empty final class with no members and no state.
 */
package com.bratavio.core;

public final class Placeholder5 {
}
