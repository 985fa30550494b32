package com.bratavio.core;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public final class Placeholder3 {
}
