package com.bratavio.core;

/**
 * Has no members; being package-private, it can only be created in this package.
 */
final class Placeholder {
}
