package com.bratavio.core;

/**
 * Has no members; only the implicit package-private constructor exists.
 */
final class EmptyHolder {
}
