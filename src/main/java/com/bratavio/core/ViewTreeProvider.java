/*
 * Builds, on the injected executor, a ViewHierarchyCollector describing the ancestry of one view.
 * The walk starts at the view's direct parent and moves outward. For each parent it stores the
 * parent's class name and the child's index in a Bundle. The resulting list is wrapped together
 * with the context and the repository's ad view group holder. The hierarchy is read when the
 * executor runs the callable, not when collectViewTree is called.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public final class ViewTreeProvider implements Provider2<ListenableFuture<ViewHierarchyCollector>> {
    private final Repository holder;
    private final View view;
    private final ListeningExecutor factory;
    private final Context context;

    @Override
    public final ListenableFuture<ViewHierarchyCollector> collectViewTree() {
        return factory.submitCallable(() -> {
            Context context = this.context;
            AdViewGroupHolder adViewGroupHolder = this.holder.adViewGroupHolder;
            List parents = new ArrayList<>();
            ViewParent parent;
            // Walk up the parents, recording each parent's class and the child's index in it
            for (View current = this.view; current != null; current = (View) parent) {
                parent = current.getParent();
                if (parent == null) {
                    break;
                }
                // A parent that is not a ViewGroup cannot report a child index, so -1 marks it.
                int index = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(current) : -1;
                BaseBundle bundle = new Bundle();
                bundle.putString("type", parent.getClass().getName());
                bundle.putInt("index_of_child", index);
                parents.add(bundle);
                // The loop's update step casts parent to View, so a parent that is not a View,
                // such as the root of the window hierarchy, ends the walk after it has been
                // recorded.
                if (!(parent instanceof View)) {
                    break;
                }
            }
            return new ViewHierarchyCollector(context, adViewGroupHolder, parents);
        });
    }

    public ViewTreeProvider(
            ListeningExecutor factory, Context context, Repository holder, ViewGroup view) {
        this.factory = factory;
        this.context = context;
        this.holder = holder;
        this.view = view;
    }
}
