/*
 * Callback contract of seven player events. Each method reports one kind of change, and none has a
 * default body, so every implementer must define all seven.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzif;

/**
 * A listener for media player events.
 */
public interface PlayerListener {

  void onTimelineChanged(CallResult timeline, Object manifest);

  void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections);

  void onLoadingChanged(boolean isLoading);

  void onPlayerStateChanged(boolean playWhenReady, int playbackState);

  void onPlaybackParametersChanged(Scale playbackParameters);

  void onPlayerError(zzif error);

  void onSeekProcessed();
}
