/*
 * Holds a Component and an AdWebView that may be null, and builds ExecutorTask registrations from
 * them. Both bindTo*Set methods wrap the given TimeoutTask in a one-element set scheduled on
 * Schedulers.DEFAULT. createExecutorRegistration instead wraps the fragment in a
 * FragmentViewAccessor and runs it on an executor the caller chooses.
 */
package com.bratavio.core;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public class AppModule {
    private final Component component;
    private final AdWebView fragment;
    
    /**
     * Collections.singleton returns an immutable set, so callers cannot add more tasks to it.
     */
    public Set<ExecutorTask<ItemTwo>> bindToDataSet(final TimeoutTask timeoutTask) {
        final ExecutorTask<ItemTwo> executorTask = new ExecutorTask<ItemTwo>(timeoutTask, Schedulers.DEFAULT);
        return Collections.singleton(executorTask);
    }
    
    public Set<ExecutorTask<DataEvent>> bindToViewSet(final TimeoutTask timeoutTask) {
        final ExecutorTask<DataEvent> executorTask = new ExecutorTask<DataEvent>(timeoutTask, Schedulers.DEFAULT);
        return Collections.singleton(executorTask);
    }
    
    public final AdWebView getFragment() {
        return this.fragment;
    }
    
    public final Component getComponent() {
        return this.component;
    }
    
    public final ExecutorTask<TaskJob> createExecutorRegistration(final Executor executor) {
        return new ExecutorTask<TaskJob>(new FragmentViewAccessor(this.fragment), executor);
    }
    
    /**
     * Returns null when no fragment was supplied; it gives the same result as
     * getNullableFragmentView.
     */
    public final View getFragmentView() {
        final AdWebView fragment = this.fragment;
        if (fragment != null) {
            return fragment.getView();
        }
        return null;
    }
    
    public AppModule(final Component component, final AdWebView fragment) {
        this.component = component;
        this.fragment = fragment;
    }
    
    public final View getNullableFragmentView() {
        final AdWebView fragment = this.fragment;
        View t;
        if (fragment == null) {
            t = null;
        }
        else {
            t = fragment.getView();
        }
        return t;
    }
    
    /**
     * Static, so it needs no AppModule instance; the repository task always runs on
     * Schedulers.DEFAULT.
     */
    public static final ExecutorTask<DataEvent> createTaskRegistration(final Repository3 repository) {
        return new ExecutorTask<DataEvent>(repository, Schedulers.DEFAULT);
    }
}
