/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.bratavio.core;

public final class Constants {
}
