package com.bratavio.core;

/**
 * Empty class with no fields, constructors or methods.
 */
public final class Placeholder22 {
}
