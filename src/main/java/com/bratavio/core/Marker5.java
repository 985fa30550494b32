/*
 * Declares an empty interface; implementing it adds no required methods.
 */
package com.bratavio.core;

public interface Marker5
{
}
