/*
 * Single-method callback that is handed an int index by its caller.
 */
package com.bratavio.core;

public interface OnIndexChangedListener {
	void onIndexChanged(int index);
}
