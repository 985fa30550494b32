package com.bratavio.core;

/**
 * Intentionally empty.
 */
public final class ReservedHolder4 {
}
