/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.bratavio.core;

public final class NoOpHolder2 {
}
