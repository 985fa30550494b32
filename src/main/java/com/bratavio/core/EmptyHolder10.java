/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.bratavio.core;

public final class EmptyHolder10
{
}
