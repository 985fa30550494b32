/*
 * Single-method contract for reacting to an Intent together with the Context it is delivered with.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {

    void onIntent(Context context, Intent intent);
}
