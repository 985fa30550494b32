package com.bratavio.sdk.antivirus;

/**
 * Listener the app hands to the antivirus SDK through AntivirusFacade.setAppListener; the SDK
 * keeps it in AntivirusController. It declares no callbacks of its own.
 */
public interface AppListener {
}
