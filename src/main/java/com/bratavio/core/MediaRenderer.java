/*
 * Declares a renderer contract that extends MessageHandler. enable binds RetryPolicy2 formats, a
 * StreamFormats stream and long positions. replaceStream swaps the formats and stream with a new
 * offset, and render advances to a given position. State, clock, timer and readiness getters
 * report progress, and enable, setStartPositionUs and render may throw zzif.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzif;

public interface MediaRenderer extends MessageHandler {
  boolean hasReadStreamToEnd();

  void start();

  boolean isCurrentStreamFinal();

  void replaceStream(RetryPolicy2[] formats, StreamFormats stream, long offsetUs);

  boolean isEnded();

  void stop();

  void reset();

  boolean isSourceReady();

  int getTrackType();

  MediaClock getMediaClock();

  Timer2 getTimer();

  StreamFormats getStream();

  void setState(int state);

  int getState();

  void disable();

  void setStartPositionUs(long startPositionUs) throws zzif;

  void render(long positionUs, long elapsedRealtimeUs) throws zzif;

  void enable(
      Absent configuration,
      RetryPolicy2[] formats,
      StreamFormats stream,
      long positionUs,
      boolean joining,
      long offsetUs)
      throws zzif;

  void release();
}
