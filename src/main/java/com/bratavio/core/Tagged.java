/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.bratavio.core;

public interface Tagged {
}
