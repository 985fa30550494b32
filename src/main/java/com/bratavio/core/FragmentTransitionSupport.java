/*
 * Adapts the AndroidX fragment transition hooks to the TransitionCore and TransitionGroup types,
 * so that fragment code can build, merge, target and run these transitions. Each hook casts the
 * opaque Object it receives to one of these types, and canHandle guards this by accepting only
 * TransitionCore instances. Target edits recurse through groups down to leaf transitions and skip
 * leaves that target by id, name or type. replaceTargets does the work behind
 * scheduleRemoveTargets and swapSharedElementTargets, and listeners tie transition end and cancel
 * back to fragment callbacks and view visibility.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("RestrictedApi")
public class FragmentTransitionSupport extends FragmentTransitionImpl {

  /**
   * True when the transition already targets by id, name or type; addTargets and replaceTargets
   * leave the view targets of such transitions alone.
   */
  private static boolean isUnsupportedSet(TransitionCore aTransition) {
    return !isNullOrEmpty(aTransition.getTargetIds())
        || !isNullOrEmpty(aTransition.getTargetNames())
        || !isNullOrEmpty(aTransition.getTargetTypes());
  }

  @Override
  public void addTarget(Object transitionObj, final View view) {
    TransitionCore transition = (TransitionCore) transitionObj;
    if (transition != null) {
      transition.addTarget(view);
    }
  }

  @Override
  public void addTargets(Object transitionObj, ArrayList<View> views) {
    TransitionCore transition = (TransitionCore) transitionObj;
    if (transition == null) {
      return;
    }
    // Groups get no views themselves; each child is visited, and nested groups recurse further.
    if (transition instanceof TransitionGroup) {
      TransitionGroup set = (TransitionGroup) transition;
      final int count = set.getTransitionCount();
      for (int i = 0; i < count; i++) {
        TransitionCore child = set.getTransitionAt(i);
        addTargets(child, views);
      }
    }  else if (!isUnsupportedSet(transition)
        && isNullOrEmpty(transition.getTargets())) {
      // The transition has no targets of its own, so add all the views
      final int count = views.size();
      // Only leaves with no view targets receive the views; a leaf that already has targets keeps
      // just its own.
      for (int i = 0; i < count; i++) {
        transition.addTarget(views.get(i));
      }
    }
  }

  @Override
  public Object wrapTransitionInSet(Object transitionObj) {

    TransitionCore transition = (TransitionCore) transitionObj;
    if (transition == null) {
      return null;
    }
    // A null transition gives null rather than an empty group.
    TransitionGroup transitionGroup = new TransitionGroup();
    transitionGroup.addTransition(transition);
    return transitionGroup;
  }

  @Override
  public Object mergeTransitionsInSequence(Object exitObject, Object enterObject,
      Object sharedObject) {
    TransitionCore exit = (TransitionCore) exitObject;
    TransitionCore enter = (TransitionCore) enterObject;
    TransitionCore shared = (TransitionCore) sharedObject;
    // When both exit and enter exist, they share one group with ordering 1; with only enter, enter
    // stands in for exit. E.g. exit=null, enter=E and shared=S give a group holding E and S.
    if (exit != null && enter != null) {
      TransitionGroup transitionGroup = new TransitionGroup();
      transitionGroup.addTransition(exit).addTransition(enter).setOrdering(1);
      exit = transitionGroup;
    } else if (exit == null) {
      exit = (enter != null) ? enter : null;
    }
    // The shared transition is joined with whatever resulted above in a further group whose
    // ordering is not set here.
    if (shared != null) {
      TransitionGroup together = new TransitionGroup();
      if (exit != null) {
        together.addTransition(exit);
      }
      together.addTransition(shared);
      exit = together;
    }
    return exit;
  }

  @Override
  public void setListenerForTransitionEnd(Fragment fragment, final Object transitionObj,
      CancelSignal cancelSignal, final Runnable transitionCompletion) {
    final TransitionCore transition = (TransitionCore) transitionObj;

    // Cancelling the signal cancels the transition
    cancelSignal.setOnCancelListener(new CancelSignal.OnCancelListener() {
      @Override
      public void onCancel() {
        transition.cancel();
      }
    });
    transition.addListener(new TransitionCore.TransitionListener() {
      @Override
      public void onTransitionStart(TransitionCore transition) {
      }

      @Override
      public void onTransitionEnd(TransitionCore transition) {
        // The completion runs only from onTransitionEnd; the cancel callback here does nothing.
        transitionCompletion.run();
      }

      @Override
      public void onTransitionPause(TransitionCore transition) {
      }

      @Override
      public void onTransitionResume(TransitionCore transition) {
      }

      @Override
      public void onTransitionCancel(TransitionCore transition) {
      }
    });
  }

  public void replaceTargets(Object transitionObj, ArrayList<View> oldTargets,
      ArrayList<View> newTargets) {

    TransitionCore transition = (TransitionCore) transitionObj;
    // Recurses into groups, so only leaf transitions have their targets swapped.
    if (transition instanceof TransitionGroup) {
      TransitionGroup set = (TransitionGroup) transition;
      int count = set.getTransitionCount();
      for (int i = 0; i < count; i++) {
        replaceTargets(set.getTransitionAt(i), oldTargets, newTargets);
      }
    } else if (!isUnsupportedSet(transition)) {
      List<View> targets = transition.getTargets();
      // Swaps only if the sizes are equal and every old view is present; e.g. targets [A,B] with
      // old [B,A] match, but targets [A,B,C] with old [A,B] do not.
      if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
        // The targets match exactly, so swap them for the new ones
        final int targetCount = newTargets == null ? 0 : newTargets.size();
        for (int i = 0; i < targetCount; i++) {
          // New views are added before the old ones are removed; a null newTargets makes this a
          // pure removal, as scheduleRemoveTargets uses it.
          transition.addTarget(newTargets.get(i));
        }
        for (int i = oldTargets.size() - 1; i >= 0; i--) {
          transition.removeTarget(oldTargets.get(i));
        }
      }
    }
  }

  @Override
  public void setEpicenter(Object transitionObj, View view) {
    if (view != null) {
      final TransitionCore transition = (TransitionCore) transitionObj;

      // Screen bounds are read once here, so later moves of the view do not change the epicenter.
      final Rect epicenter = new Rect();
      getBoundsOnScreen(view, epicenter);
      transition
          .setEpicenterCallback(
              new TransitionCore.EpicenterCallback() {
                @Override
                public Rect onGetEpicenter(TransitionCore transition) {
                  return epicenter;
                }
              });
    }
  }

  @Override
  public void scheduleHideFragmentView(Object transitionObj, final View container,
      final ArrayList<View> hideViews) {
    TransitionCore transition = (TransitionCore) transitionObj;
    transition
        .addListener(
            new TransitionCore.TransitionListener() {
              @Override
              public void onTransitionStart(TransitionCore transition) {
                // The listener stays registered after start; it detaches itself only at the end.
                transition.removeListener(this);
                transition.addListener(this);
              }

              @Override
              public void onTransitionEnd(TransitionCore transition) {
                transition.removeListener(this);
                // At the end the container is set GONE and each view in hideViews is set VISIBLE.
                container.setVisibility(View.GONE);
                final int numViews = hideViews.size();
                for (int i = 0; i < numViews; i++) {
                  hideViews.get(i).setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onTransitionCancel(TransitionCore transition) {
              }

              @Override
              public void onTransitionPause(TransitionCore transition) {
              }

              @Override
              public void onTransitionResume(TransitionCore transition) {
              }
            });
  }


  @Override
  public void setEpicenter(Object transitionObj, final Rect rect) {
    TransitionCore transition = (TransitionCore) transitionObj;
    if (transition != null) {
      transition.setEpicenterCallback(
          new TransitionCore.EpicenterCallback() {
            @Override
            public Rect onGetEpicenter(TransitionCore transition) {
              // A null or empty rect reports no epicenter.
              return rect == null || rect.isEmpty() ? null : rect;
            }
          });
    }
  }

  @Override
  public void scheduleRemoveTargets(Object transitionObj, final Object exitTransitionObj,
      final ArrayList<View> exitingViews, final Object sharedTransitionObj,
      final ArrayList<View> sharedElementsIn, final Object enterTransitionObj,
      final ArrayList<View> enteringViews) {
    TransitionCore transition = (TransitionCore) transitionObj;
    // When the outer transition starts, the exiting, shared and entering views are removed from
    // their own transitions by replaceTargets with no new targets; the listener detaches at the
    // end.
    transition.addListener(new NoOpTransitionListener() {
      @Override
      public void onTransitionStart(TransitionCore transition) {
        if (exitTransitionObj != null) {
          replaceTargets(exitTransitionObj, exitingViews, null);
        }
        if (sharedTransitionObj != null) {
          replaceTargets(sharedTransitionObj, sharedElementsIn, null);
        }
        if (enterTransitionObj != null) {
          replaceTargets(enterTransitionObj, enteringViews, null);
        }
      }

      @Override
      public void onTransitionEnd(TransitionCore transition) {
        transition.removeListener(this);
      }
    });
  }

  @Override
  public Object mergeTransitionsTogether(Object transition1, Object transition2,
      Object transition3) {
    // Null arguments are skipped, so three nulls give an empty group.
    TransitionGroup transitionSet = new TransitionGroup();
    if (transition1 != null) {
      transitionSet.addTransition((TransitionCore) transition1);
    }
    if (transition2 != null) {
      transitionSet.addTransition((TransitionCore) transition2);
    }
    if (transition3 != null) {
      transitionSet.addTransition((TransitionCore) transition3);
    }
    return transitionSet;
  }

  @Override
  public void setSharedElementTargets(Object transitionObj, View target,
      ArrayList<View> name) {
    TransitionGroup set = (TransitionGroup) transitionObj;
    List<View> targets = set.getTargets();
    // Clears the list that getTargets returns, then fills it with each named view and its
    // descendants, breadth first, and finally target.
    targets.clear();
    final int count = name.size();
    for (int i = 0; i < count; i++) {
      bfsAddViewChildren(targets, name.get(i));
    }
    targets.add(target);
    // Also appends target to the caller's list, then gives the full list to child transitions that
    // have no targets.
    name.add(target);
    addTargets(set, name);
  }

  @Override
  public void swapSharedElementTargets(Object transitionObj, ArrayList<View> names,
      ArrayList<View> targets) {
    TransitionGroup set = (TransitionGroup) transitionObj;

    if (set != null) {
      List<View> transitionTargets = set.getTargets();
      // The group's own targets become exactly the new list; replaceTargets then swaps names for
      // targets in each matching child.
      transitionTargets.clear();
      transitionTargets.addAll(targets);
      replaceTargets(set, names, targets);
    }
  }

  @Override
  public boolean canHandle(Object transitionObject) {
    // The casts in the other hooks depend on this check.
    return transitionObject instanceof TransitionCore;
  }

  @Override
  public void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObj) {
    TransitionCore transition = (TransitionCore) transitionObj;
    // The start of the transition is left to TransitionManagerHelper, with the cast transition and
    // the scene root.
    TransitionManagerHelper.beginDelayedTransition(sceneRoot, transition);
  }

  @Override
  public Object cloneTransition(Object transitionObj) {
    TransitionCore transition = (TransitionCore) transitionObj;
    if (transition != null) {
      // Null passes through unchanged.
      transition = transition.clone();
    }
    return transition;
  }
}
