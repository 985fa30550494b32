/*
 * Declares a view interaction callback that takes an Action. It defines seven empty Action
 * subclasses that differ only by type and share an optional argument Bundle.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.view.View;

public interface ViewActionHandler {

    public static final class Action1 extends Action {
    }

    public static final class Action2 extends Action {
    }

    public static final class Action3 extends Action {
    }

    public static final class Action4 extends Action {
    }

    public static final class Action5 extends Action {
    }

    public static final class Action6 extends Action {
    }

    public static final class Action7 extends Action {
    }

    public static abstract class Action {
        Bundle arguments;

        /**
         * Stores the bundle reference as given; passing null clears it.
         */
        public void setArguments(Bundle bundle) {
            this.arguments = bundle;
        }
    }

    /**
     * Implementations tell actions apart by subclass; the meaning of the boolean result is theirs
     * to define.
     */
    boolean onInteract(View view, Action action);
}
