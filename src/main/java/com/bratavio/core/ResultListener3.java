/*
 * A callback interface whose one method receives an AdLoadCallback.
 */
package com.bratavio.core;

public interface ResultListener3 {
    void onResult(AdLoadCallback loadCallback);
}
