/*
 * Empty marker interface; it only tags the types that implement it.
 */
package com.bratavio.mdrs;

public interface ScreenMarker {

}
