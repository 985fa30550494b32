/*
 * Empty package-private interface with no members.
 */
package com.bratavio.core;

interface Marker {
}
