/*
 * Adds click and long-click callbacks for a view to the DrawableCallback contract.
 */
package com.bratavio.core;

import android.view.View;

interface ViewClickListener extends DrawableCallback {
    void onViewClicked(View view);

    void onViewLongClicked(View view);
}
