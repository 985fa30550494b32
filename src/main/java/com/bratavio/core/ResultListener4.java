/*
 * Declares callbacks taking an ApiResult, a Bundle, and an int paired with a boolean.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface ResultListener4 {
    void onResult(ApiResult apiResult);

    void onRestore(Bundle bundle);

    void onToggle(int i, boolean z);
}
