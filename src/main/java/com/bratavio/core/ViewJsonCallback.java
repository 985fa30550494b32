/*
 * Visitor called with a View, its ViewInspector and a JSON metadata object.
 */
package com.bratavio.core;

import android.view.View;

import org.json.JSONObject;

public interface ViewJsonCallback {

 public void visit(View view, ViewInspector inspector, JSONObject metadata);

}
