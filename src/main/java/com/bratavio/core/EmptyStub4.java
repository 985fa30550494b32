/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.bratavio.core;

public final class EmptyStub4 {
}
