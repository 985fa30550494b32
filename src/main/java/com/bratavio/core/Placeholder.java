/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bratavio.core;

final class Placeholder {}
