/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.bratavio.core;

public final class Placeholder29 {
}
