/*
 * A transition set that plays a fade-out, then a bounds change, then a fade-in.
 */
package com.bratavio.core;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class ChainedTask extends TransitionSet {
    public ChainedTask() {
        super();
        this.setup();
    }

    private void setup() {
        // Ordering 1 is sequential, so each transition starts after the previous one ends.
        this.setOrdering(1);
        this.addTransition(new Fade(2)).addTransition(new ChangeBounds()).addTransition(new Fade(1));
    }
}
