package com.bratavio.core;

/**
 * Empty final class with no members; it cannot be subclassed.
 */
final class UnusedMarker {
}
