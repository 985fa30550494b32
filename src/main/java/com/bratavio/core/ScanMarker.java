/*
 * An empty marker interface: implementing it adds no methods or behavior.
 */
package com.bratavio.core;

public interface ScanMarker {

}
