/*
 * Final class with no fields or methods; only its implicit constructor exists.
 */
package com.bratavio.core;

public final class EmptyHolder23 {
}
