/*
 * Declares an empty public class that has no fields or methods.
 */
package com.bratavio.core;

public class DefaultConfig3 {
}
