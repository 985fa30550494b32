/*
 * Public marker interface with no methods.
 */
package com.bratavio.core;

public interface TagInterface {
}
