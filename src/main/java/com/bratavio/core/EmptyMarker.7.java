package com.bratavio.core;

/**
 * Has no fields or methods; instances carry no state.
 */
public class EmptyMarker {
}
