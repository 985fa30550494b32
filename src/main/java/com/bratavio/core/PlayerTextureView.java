/*
 * Abstract TextureView base for a video player view. Subclasses supply playback control, position,
 * duration, video size and data-source handling. Buffering, seek, size, error and state callbacks
 * do nothing unless overridden. The constructor binds a TouchHelper to this view, and listeners
 * gives subclasses a shared ListenerSet2.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.TextureView;

/**
 * TextureView exists from API level 14, so the class is marked for that level.
 */
@TargetApi(14)
public abstract class PlayerTextureView extends TextureView implements ii5 {

  protected final ListenerSet2 listeners = new ListenerSet2();

  protected final TouchHelper touchHelper;

  public PlayerTextureView(Context context) {
    super(context);
    touchHelper = new TouchHelper(context, this);
  }

  public abstract long getBufferedPosition();

  public abstract void setListener(PlayerListener listener);

  public abstract void start();

  public abstract String getDataSource();

  public void onBufferingUpdate(int percent) {}

  public abstract int getVideoWidth();

  public abstract void pause();

  public void onSeekComplete(int millis) {}

  public abstract int getVideoHeight();

  public abstract void setDataSource(String url);

  public void onVideoSizeChanged(int i) {}

  /**
   * Headers are dropped and only the URL is passed on, so a subclass that needs them has to
   * override this method.
   */
  public void setDataSourceWithHeaders(String url, String[] headers) {
    setDataSource(url);
  }

  public abstract int getCurrentPosition();

  public abstract int getBufferedPercentage();

  public abstract void setVolume(float left, float right);

  public abstract void seekTo(int millis);

  public abstract void release();

  public void onPlaybackError(int err) {}

  public abstract int getAudioSessionId();

  public abstract long getDuration();

  public void onPlaybackStateChanged(int state) {}

  public abstract long getTimestamp();

  @Override
  public abstract void zzq();

}
