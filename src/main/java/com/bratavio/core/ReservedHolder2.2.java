package com.bratavio.core;

/**
 * Empty final class with no fields or methods.
 */
public final class ReservedHolder2 {
}
