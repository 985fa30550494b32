/*
 * Empty final class with no members, so it carries no state or behaviour.
 */
package com.bratavio.core;

public final class Placeholder34 {
}
