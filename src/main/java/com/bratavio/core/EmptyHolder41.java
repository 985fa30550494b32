/*
 * Declares a final class with no members beyond the default constructor.
 */
package com.bratavio.core;

public final class EmptyHolder41
{
}
