/*
 * Holds one public, mutable list of strings that starts out null.
 */
package com.bratavio.core;

import java.util.ArrayList;

public class StringListHolder {
    public ArrayList<String> items = null;
}
