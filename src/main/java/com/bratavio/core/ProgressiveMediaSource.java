/*
 * Exposes a single-period media source. prepareSource publishes a placeholder timeline at once,
 * and createPeriod builds a ProgressiveMediaPeriod, passing this object as its callback. deliver
 * forwards timelines to the listener registered in prepareSource, so prepareSource must run before
 * deliver.
 */
package com.bratavio.core;

import android.net.Uri;
import android.os.Handler;

public final class ProgressiveMediaSource implements MediaSource, ResultCallback3 {

  private final Window window;
  private final Uri uri;
  private final DataSourceFactory dataSourceFactory;
  private final ExtractorsFactory loadableFactory;
  private final int minLoadRetryCount;
  private final Handler eventHandler;
  private final MediaSourceEventListener eventListener;
  private final String cacheKey;
  private final int sourceFlags;

  private ResultCallback3 sourceListener;
  private boolean hasKnownDuration;
  private CallResult timeline;

  public ProgressiveMediaSource(
      Uri uri, DataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory,
      int minLoadRetryCount, Handler eventHandler, MediaSourceEventListener eventListener,
      String cacheKey, int sourceFlags) {
    this.uri = uri;
    this.dataSourceFactory = dataSourceFactory;
    this.loadableFactory = extractorsFactory;
    this.minLoadRetryCount = minLoadRetryCount;
    this.eventHandler = eventHandler;
    this.eventListener = eventListener;
    this.cacheKey = cacheKey;
    this.sourceFlags = sourceFlags;
    window = new Window();
  }

  @Override
  public final MediaPeriod createPeriod(int periodIndex, BytePool allocator) {
    // Only period index 0 exists, and any other index fails the argument check. Each call creates
    // a fresh data source and a fresh set of extractors.
    Assertions.checkArgument(periodIndex == 0);

    return new ProgressiveMediaPeriod(uri, dataSourceFactory.createDataSource(),
        loadableFactory.createExtractors(), minLoadRetryCount, eventHandler,
        eventListener, this, allocator, cacheKey, sourceFlags, null);
  }

  @Override
  public final void releasePeriod(MediaPeriod mediaPeriod) {
    ((ProgressiveMediaPeriod) mediaPeriod).release();
  }

  @Override
  public final void prepareSource(TransferListener mediaTransferListener, boolean isTopLevelSource,
      ResultCallback3 sourceListener) {
    this.sourceListener = sourceListener;
    // The placeholder uses the same sentinel duration that deliver treats as unknown.
    timeline = new SinglePeriodTimeline(-9223372036854775807L, false);
    sourceListener.deliver(timeline, null);
  }

  @Override
  public final void maybeThrowSourceInfoRefreshError() {
  }

  @Override
  public final void releaseSource() {
    sourceListener = null;
  }

  @Override
  public final void deliver(CallResult timeline, Object manifest) {
    timeline.getWindow(0, window, false);
    boolean hasKnownDuration = window.durationUs != -9223372036854775807L;
    // The timeline is updated unless a known duration is already held and the new one is unknown.
    // Once a duration is known, a later timeline with an unknown duration is dropped, while one
    // with a known duration always replaces the current timeline.
    if (!this.hasKnownDuration || hasKnownDuration) {
      this.timeline = timeline;
      this.hasKnownDuration = hasKnownDuration;
      sourceListener.deliver(timeline, null);
    }
  }
}
