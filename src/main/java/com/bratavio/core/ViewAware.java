/*
 * Marker interface with no methods, parameterized by a View subtype.
 */
package com.bratavio.core;

import android.view.View;

public interface ViewAware<T extends View> {

}
