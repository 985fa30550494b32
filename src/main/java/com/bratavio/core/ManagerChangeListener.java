/*
 * Adapts ChangeListener to a DeletionController: every state change calls refreshState, and the
 * filesEmpty flag is ignored.
 */
package com.bratavio.core;

final class ManagerChangeListener implements ChangeListener {

	private final DeletionController manager;

	@Override
	public final void onStateChanged(boolean filesEmpty) {
		manager.refreshState();
	}

	ManagerChangeListener(DeletionController details) {
		this.manager = details;
	}
}
