/*
 * Public final class that declares no fields, methods or constructors.
 */
package com.bratavio.core;

public final class EmptyThreatRecord {
}
