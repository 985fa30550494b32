package com.bratavio.platform.views;

import android.content.Context;

import com.bratavio.platform.dialogs.ProgressDialog2;

/** The progress dialog type that the firewall screen keeps a field of. */
public class ProgressIndicator extends ProgressDialog2 {

	public ProgressIndicator(Context context) {
		super(context);
	}
}
