/*
 * Declares a package-private class with no fields, methods or constructors beyond the default one.
 */
package com.bratavio.core;

final class EmptyHolder42 {
}
