package com.bratavio.core;

/**
 * A transition group that runs a fade, a bounds change and a second fade.
 */
public class ChainedTask extends TransitionGroup {
    public ChainedTask() {
        super();
        this.setup();
    }

    private void setup() {
        this.setOrdering(1);
        // Added as fade 2, bounds change, fade 1; keep this order.
        this.addTransition(new FadeTransition(2)).addTransition(new BoundsChangeTransition()).addTransition(new FadeTransition(1));
    }
}
