/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.bratavio.core;

public class PlaceholderHolder7 {
}
