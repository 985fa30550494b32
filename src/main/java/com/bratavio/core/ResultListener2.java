/*
 * Listener that receives either a list of string results or an empty signal.
 */
package com.bratavio.core;

import java.util.ArrayList;

public interface ResultListener2 {
	void onResults(ArrayList<String> results);

	void onEmpty();
}
