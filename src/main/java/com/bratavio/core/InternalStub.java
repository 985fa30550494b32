/*
 * Package-private final class that declares no members.
 */
package com.bratavio.core;

final class InternalStub {
}
