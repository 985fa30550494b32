/*
 * Combines several PlayableSource children into one source. Preparation fans out to every child.
 * handleSourceInfoRefreshed removes each reporting child from pendingSources and, once all have
 * reported, forwards only the first child's timeline to sourceListener. Periods are created and
 * released per child in array order. prepareSource must run before any child reports, because it
 * sets sourceListener.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zznz;

import java.util.ArrayList;
import java.util.Arrays;

public final class MergedMediaSource implements PlayableSource {
    CallResult timeline;
    zznz pendingError;
    /**
     * Starts with all children. Emptying it triggers the merged callback.
     */
    final ArrayList<PlayableSource> pendingSources;
    final PlayableSource[] mediaSources;
    ResultCallback3 sourceListener;
    int prepareState;
    final WindowInfo window;

    public MergedMediaSource(PlayableSource... sourceArr) {
        this.mediaSources = sourceArr;
        this.pendingSources = new ArrayList<>(Arrays.asList(sourceArr));
        this.window = new WindowInfo();
        this.prepareState = -1;
    }

    static void handleSourceInfoRefreshed(MergedMediaSource source, int sourceIndex, CallResult timeline,
            Object manifest) {
        // Once pendingError is set, this report and every later one are ignored, so the listener
        // is never called.
        if (source.pendingError == null) {
            for (int idx = 0; idx <= 0; idx++) {
                timeline.getWindow(idx, source.window, false);
            }
            // prepareState stays -1 until the first source reports; any other value than 1 afterwards is an error
            int prepareState = source.prepareState;
            zznz error;
            if (prepareState == -1) {
                source.prepareState = 1;
                error = null;
            } else if (prepareState != 1) {
                error = new zznz(1);
            } else {
                error = null;
            }
            source.pendingError = error;
        }
        if (source.pendingError == null) {
            // remove(Object) drops one matching entry, so a child listed twice must report twice.
            source.pendingSources.remove(source.mediaSources[sourceIndex]);
            if (sourceIndex == 0) {
                source.timeline = timeline;
            }
            if (source.pendingSources.isEmpty()) {
                // The manifest argument is not forwarded; null is passed instead.
                source.sourceListener.onSourceInfoRefreshed(source.timeline, null);
            }
        }
    }

    @Override
    public final PlayablePeriod createPeriod(int index, BytePool allocator) {
        // Each child gets the same index and allocator. The array order matches mediaSources,
        // which releasePeriod relies on.
        PlayablePeriod[] mediaPeriodArr = new PlayablePeriod[this.mediaSources.length];
        for (int idx = 0; idx < mediaPeriodArr.length; idx++) {
            mediaPeriodArr[idx] = this.mediaSources[idx].createPeriod(index, allocator);
        }
        return new CompositeMediaPeriod(mediaPeriodArr);
    }

    @Override
    public final void prepareSource(SourceHost sourceInfoRefreshListener, boolean mediaTransferListener, ResultCallback3 sourceListener) {
        this.sourceListener = sourceListener;
        for (int idx = 0; idx < this.mediaSources.length; idx++) {
            // Each child is prepared with false as the boolean flag and gets a SourceCallback
            // carrying its array index.
            this.mediaSources[idx].prepareSource(sourceInfoRefreshListener, false, new SourceCallback(this, idx));
        }
    }

    @Override
    public final void releasePeriod(PlayablePeriod period) {
        // The cast fails unless the period was created by createPeriod on this class.
        CompositeMediaPeriod mediaPeriod = (CompositeMediaPeriod) period;
        for (int idx = 0; idx < this.mediaSources.length; idx++) {
            this.mediaSources[idx].releasePeriod(mediaPeriod.periods[idx]);
        }
    }

    @Override
    public final void maybeThrowPrepareError() {
        if (this.pendingError != null) {
            // the pending error is thrown unchecked because this method declares no exceptions
            throw MergedMediaSource.<RuntimeException>rethrowUnchecked(this.pendingError);
        }
        // Reached only when no error is pending. Each child then gets a chance to throw its own
        // error.
        for (PlayableSource mediaSource : mediaSources) {
            mediaSource.maybeThrowPrepareError();
        }
    }

    @Override
    public final void releaseSources() {
        for (PlayableSource mediaSource : this.mediaSources) {
            mediaSource.releaseSources();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
