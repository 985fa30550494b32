/*
 * Empty package-private class with no members and no behavior.
 */
package com.bratavio.core;

final class Marker4 {
}
