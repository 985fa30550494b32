/*
 * Callback receiving the new enabled state whenever immersive mode is updated.
 */
package com.bratavio.core;

// ==============================
// Immersive Mode Listener
// ==============================
public interface ImmersiveModeListener {
	
    void onImmersiveModeUpdated(boolean enabled);
	
	
}
