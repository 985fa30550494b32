/*
 * Declares no methods; implementing it only adds a type.
 */
package com.bratavio.core;

public interface Marker12 {
}
