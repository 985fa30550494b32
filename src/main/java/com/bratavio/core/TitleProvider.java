/*
 * Declares a single getter that supplies a title string.
 */
package com.bratavio.core;

public interface TitleProvider {

  String getTitle();
}
