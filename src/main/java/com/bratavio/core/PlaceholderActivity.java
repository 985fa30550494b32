/*
 * A final subclass of CentralConsoleResponse with no members of its own.
 */
package com.bratavio.core;

public final class PlaceholderActivity extends CentralConsoleResponse {
}
