/*
 * Declares one callback that receives a StringCallback2 result through onResult.
 */
package com.bratavio.core;

public interface Callback7 {

    void onResult(StringCallback2 result);


}
