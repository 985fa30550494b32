/*
 * Declares a final class with no fields or methods, so it carries no behavior.
 */
package com.bratavio.core;

public final class Placeholder7 {
}
