/*
 * Final type that adds nothing of its own to JsonBase.
 */
package com.bratavio.core;

public final class AppContainer extends JsonBase {}
