/*
 * Exposes a single View through getView.
 */
package com.bratavio.core;

import android.view.View;

public interface ViewProvider {
	View getView();
}
