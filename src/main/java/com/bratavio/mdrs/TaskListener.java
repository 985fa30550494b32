/*
 * Package-private ProviderFactory over JsValue that declares no members of its own.
 */
package com.bratavio.mdrs;

final class TaskListener implements ProviderFactory<JsValue> {
}
