/*
 * Declares an empty, final, package-private class with no members.
 */
package com.bratavio.core;

final class IntruderConstants {
}
