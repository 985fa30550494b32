/*
 * Marks an empty final class as targeting API level 21.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class ApiLevel21Support {
}
