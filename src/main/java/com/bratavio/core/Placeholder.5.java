package com.bratavio.core;

/**
 * Empty final class with no members, only the implicit public constructor.
 */
public final class Placeholder {
}
