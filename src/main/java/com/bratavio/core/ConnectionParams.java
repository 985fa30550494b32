/*
 * Mutable holder of a context, a label and an enabled flag, which start as null, null and false.
 */
package com.bratavio.core;

import android.content.Context;

public class ConnectionParams {

    public Context context = null;
    public String label = null;
    public boolean enabled = false;

}
