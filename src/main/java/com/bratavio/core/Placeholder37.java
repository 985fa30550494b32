/*
 * Empty final class with no members or behavior of its own.
 */
package com.bratavio.core;

public final class Placeholder37 {
}
