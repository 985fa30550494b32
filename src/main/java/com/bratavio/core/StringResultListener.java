package com.bratavio.core;

/**
 * Receives a string value when it changes and when it is selected.
 */
public interface StringResultListener {
   void onValueChanged(String value);

   void onValueSelected(String value);
}
