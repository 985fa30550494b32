/*
 * Package-private final class that implements HandlerMarker and declares no members.
 */
package com.bratavio.core;

final class DefaultHandler implements HandlerMarker {
}
