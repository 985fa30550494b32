package com.bratavio.core;

import android.annotation.TargetApi;

/**
 * The annotation only tells lint to assume API 21. It adds no version check at runtime.
 */
@TargetApi(21)
public final class ApiLevel21Support {
}
