/*
 * Package-private final class with no members or behavior.
 */
package com.bratavio.core;

final class Placeholder10 {
}
