/*
 * Navigates with an action id only when the current destination defines that action and the
 * action's target node can be found in the relevant graph. Otherwise the call does nothing, so
 * NavController.navigate is never reached with an action it cannot resolve from the current
 * screen.
 */
package com.bratavio.core;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public final class NavigationHelper {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {}

        public final void navigateIfReachable(NavController navController, int targetRoute, Bundle args) {
            // When there is no current destination, for example before a graph is set, nothing
            // happens.
            NavDestination currentDestination = navController.getCurrentDestination();

            if (currentDestination != null) {
                androidx.navigation.NavAction navAction = currentDestination.getAction(targetRoute);

                if (navAction != null) {
                    int actionId = unwrapIdOrZero(navAction.getDestinationId());
                    // A destination that is itself a graph searches its own nodes; any other
                    // destination searches its parent graph.
                    NavGraph graph = (currentDestination instanceof NavGraph)
                            ? (NavGraph) currentDestination
                            : currentDestination.getParent();

                    // A target id of 0 is treated as no target, since unwrapIdOrZero maps a null
                    // id to 0.
                    if (actionId != 0 && graph != null && graph.findNode(actionId) != null) {
                        navController.navigate(targetRoute, args);
                    }
                }
            }
        }

        private final int unwrapIdOrZero(Integer id) {
            return id != null ? id : 0;
        }
    }
}
