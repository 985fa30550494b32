package com.bratavio.core;

/**
 * One HTTP response header, as CacheEntry's records list holds it. No code reads a header's
 * parts, so it has no members yet.
 */
public final class HttpHeader {
}
