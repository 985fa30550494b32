/*
 * Completion callback that logs a warning and releases the given JsEngine; the manager argument is
 * not stored.
 */
package com.bratavio.core;

final class JsReferenceRejector implements CompletionListener2 {
  final JsEngine engine;

  @Override
  public final void onComplete() {
    Logger4.warn("Rejecting reference for JS Engine.");
    this.engine.release();
  }

  JsReferenceRejector(JsEngineManager manager, JsEngine engine) {
    this.engine = engine;
  }
}
