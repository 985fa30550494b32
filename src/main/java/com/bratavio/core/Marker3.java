/*
 * Empty final class with no members, so it carries no state.
 */
package com.bratavio.core;

public final class Marker3 {
}
