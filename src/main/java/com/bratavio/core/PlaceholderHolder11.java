/*
 * Package-private final class with no fields, methods or behaviour.
 */
package com.bratavio.core;

final class PlaceholderHolder11 {}
