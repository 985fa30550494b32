/*
 * Final class without members; it carries no state or behavior.
 */
package com.bratavio.core;

public final class NoOpHolder5 {
}
