/*
 * Empty package-private class that declares no fields or methods.
 */
package com.bratavio.core;

final class Constants4 {
}
