package com.bratavio.core;

/**
 * Empty public class with no fields, methods or explicit constructor.
 */
public class ResourceMarker {
}
