/*
 * Gives the pause, resume, end and start callbacks of TransitionCore.Listener empty bodies, so a
 * subclass can override only the callbacks it needs and ignore the rest.
 */
package com.bratavio.core;

public class NoOpTransitionListener implements TransitionCore.Listener {
    @Override // com.bratavio.core.TransitionCore.Listener
    public void onTransitionPause(TransitionCore transitionCore) {
    }

    @Override // com.bratavio.core.TransitionCore.Listener
    public void onTransitionResume(TransitionCore transitionCore) {
    }

    @Override // com.bratavio.core.TransitionCore.Listener
    public void onTransitionEnd(TransitionCore transitionCore) {
    }

    @Override // com.bratavio.core.TransitionCore.Listener
    public void onTransitionStart(TransitionCore transitionCore) {
    }
}
