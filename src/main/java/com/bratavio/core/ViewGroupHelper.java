/*
 * Static helpers that forward straight to ViewGroup's nested-scroll-axes and transition-group
 * methods through a nested class. Only the transition-group query is public; the other two helpers
 * are reachable only from this package.
 */
package com.bratavio.core;

import android.view.ViewGroup;

public final class ViewGroupHelper {

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
       return Impl.isTransitionGroup(viewGroup);
    }

    static class Impl {
        static int getNestedScrollAxes(ViewGroup viewGroup) {
            return viewGroup.getNestedScrollAxes();
        }

        static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }

        static void setTransitionGroup(ViewGroup viewGroup, boolean isTransitionGroup) {
            viewGroup.setTransitionGroup(isTransitionGroup);
        }
    }
}
