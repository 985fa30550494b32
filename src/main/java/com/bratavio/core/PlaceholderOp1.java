/*
 * Empty final class with no declared members of any kind.
 */
package com.bratavio.core;

public final class PlaceholderOp1 {
}
