/*
 * One-method callback that receives a single String value.
 */
package com.bratavio.core;

public interface StringCallback {
	public void onValue( String value );
}
