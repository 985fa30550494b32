/*
 * Describes which navigation destination ids count as top level, together with an optional
 * Openable layout and an optional navigate-up callback. The nested Builder fills the id set,
 * either with a NavGraph's start destination or with a copy of a caller-supplied set, optionally
 * records the layout and callback, and then build passes all three to the config.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;

import androidx.customview.widget.Openable;
import androidx.navigation.NavGraph;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashSet;
import java.util.Set;

public final class TopLevelNavigationConfig {
   private final Set<Integer> topLevelDestinationIds;
   private final TopLevelNavigationConfig.NavigateUpCallback navigateUpCallback;
   private final Openable openableLayout;

   private TopLevelNavigationConfig(Set<Integer> topLevelDestinationIds, Openable openableLayout, TopLevelNavigationConfig.NavigateUpCallback navigateUpCallback) {
      this.topLevelDestinationIds = topLevelDestinationIds;
      this.openableLayout = openableLayout;
      this.navigateUpCallback = navigateUpCallback;
   }

   public final Set<Integer> getTopLevelDestinationIds() {
      return this.topLevelDestinationIds;
   }

   public final TopLevelNavigationConfig.NavigateUpCallback getNavigateUpCallback() {
      return this.navigateUpCallback;
   }

   public final Openable getOpenableLayout() {
      return this.openableLayout;
   }

   /**
    * The marker parameter is ignored; this public overload only forwards to the private
    * constructor, which lets build reach it.
    */
   public TopLevelNavigationConfig(Set topLevelDestinationIds, Openable openableLayout, NavigateUpCallback navigateUpCallback, DefaultConstructorMarker marker) {
      this(topLevelDestinationIds, openableLayout, navigateUpCallback);
   }

   public static interface NavigateUpCallback {
      boolean onNavigateUp();
   }

   public static final class Builder {
      private final Set<Integer> topLevelDestinationIds;
      private Openable openableLayout;
      private TopLevelNavigationConfig.NavigateUpCallback navigateUpCallback;

      public Builder(NavGraph navGraph) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navGraph, "navGraph");
         // Seeds the set with a single id, the start destination that
         // NavGraph.findStartDestination resolves for this graph.
         this.topLevelDestinationIds = new HashSet();
         this.topLevelDestinationIds.add(NavGraph.Companion.findStartDestination(navGraph).getId());
      }

      public Builder(Set<Integer> topLevelDestinationIds) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topLevelDestinationIds, "topLevelDestinationIds");
         // Copying into a new HashSet means later changes to the caller's set do not affect the
         // builder, and duplicate ids collapse.
         this.topLevelDestinationIds = new HashSet();
         this.topLevelDestinationIds.addAll(topLevelDestinationIds);
      }

      public final Builder setOpenableLayout(Openable openableLayout) {
         // Null is accepted, and an unset layout or callback stays null in the built config.
         this.openableLayout = openableLayout;
         return this;
      }

      public final Builder setNavigateUpCallback(TopLevelNavigationConfig.NavigateUpCallback navigateUpCallback) {
         this.navigateUpCallback = navigateUpCallback;
         return this;
      }

      @SuppressLint({"SyntheticAccessor"})
      public final TopLevelNavigationConfig build() {
         // The builder's own HashSet is handed over without a copy, so getTopLevelDestinationIds
         // returns that same mutable set.
         return new TopLevelNavigationConfig(this.topLevelDestinationIds, this.openableLayout, this.navigateUpCallback, (DefaultConstructorMarker)null);
      }
   }
}
