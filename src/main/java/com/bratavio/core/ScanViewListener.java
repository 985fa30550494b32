/*
 * Callback interface that receives the View that was clicked, hidden or shown.
 */
package com.bratavio.core;

import android.view.View;

public interface ScanViewListener {
    void onViewClicked(View view);

    void onViewHidden(View view);

    void onViewShown(View view);
}
