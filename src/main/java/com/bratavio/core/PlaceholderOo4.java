/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.bratavio.core;

public final class PlaceholderOo4 {
}
