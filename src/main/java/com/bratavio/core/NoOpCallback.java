/*
 * Declares a package-private final class that implements Tagged and adds no members.
 */
package com.bratavio.core;

final class NoOpCallback implements Tagged {
}
