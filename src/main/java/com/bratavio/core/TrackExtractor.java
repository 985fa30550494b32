package com.bratavio.core;

import java.io.IOException;

/**
 * Declares four operations: init with a session, format, sample metadata, and read, which can
 * throw IOException or InterruptedException.
 */
public interface TrackExtractor {
   void init(Session2 session);

   void format(CodedByteReader reader, int length);

   void sampleMetadata(long timeUs, int flags, int size, int offset, PayloadKey key);

   int read(ExtractorBuffer input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;
}
