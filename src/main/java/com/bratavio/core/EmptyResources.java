/*
 * Final class with no fields, methods or nested types.
 */
package com.bratavio.core;

public final class EmptyResources
{
}
