/*
 * Receiver for a stream: it gets markers and each buffer with its position and callback info, and
 * it reports its name.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;

public abstract interface StreamSink
{
  public abstract void handleEvent(Marker5 marker);
  
  public abstract void onBufferReceived(BufferSource source, ByteBuffer buffer, long position, StreamCallbackInfo info);
  
  public abstract String getSourceName();
}
