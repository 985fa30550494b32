/*
 * RelativeLayout subclass whose only constructor passes a null Context to the superclass.
 */
package com.bratavio.core;

import android.widget.RelativeLayout;

public class RelativeLayoutBase extends RelativeLayout {
    protected RelativeLayoutBase() {
        super(null);
    }
}
