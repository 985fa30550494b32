/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.bratavio.core;

public final class Placeholder38  {
}
