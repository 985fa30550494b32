/*
 * Declares an empty final class with no fields, methods or constants.
 */
package com.bratavio.core;

public final class ReservedConstants
{
}
