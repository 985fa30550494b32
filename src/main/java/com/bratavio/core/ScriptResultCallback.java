/*
 * Receives a WebView JavaScript result and forwards it to the owning ScriptEvaluation's result
 * handler, together with that evaluation's request key, tag and extras.
 */
package com.bratavio.core;

import android.webkit.ValueCallback;

final class ScriptResultCallback implements ValueCallback<String> {
    final ScriptEvaluation owner;

    @Override
    public final void onReceiveValue(String json) {
        ScriptEvaluation evaluation = owner;
        // Handler and request data are read from the owner when the value arrives, not when this
        // callback is created.
        evaluation.resultHandler.onScriptResult(evaluation.requestKey, evaluation.requestTag, json, evaluation.requestExtras);
    }

    ScriptResultCallback(ScriptEvaluation owner) {
        this.owner = owner;
    }
}
