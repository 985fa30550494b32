/*
 * Declares callbacks for HTTP/2 pushed streams, each keyed by stream id: request headers, response
 * headers, data and reset. NO_OP_HANDLER returns true from every boolean callback and discards the
 * data it is given.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public interface Http2PushHandler {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;
    public static final Http2PushHandler NO_OP_HANDLER = new Defaults.NoOpHandler();

    boolean onData(int streamId, ByteBufferSource source, int byteCount, boolean last);

    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);

    boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean last);

    void onReset(int streamId, ErrorCode errorCode);

    /**
     * Holds the default instance; the private constructor leaves INSTANCE as the only object of
     * this class.
     */
    public static final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        private static final class NoOpHandler implements Http2PushHandler {
            public NoOpHandler() {
            }

            @Override // com.bratavio.core.Http2PushHandler
            public boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean last) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override // com.bratavio.core.Http2PushHandler
            public boolean onRequestHeaders(int streamId, List<Header> requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override // com.bratavio.core.Http2PushHandler
            public boolean onData(int streamId, ByteBufferSource source, int byteCount, boolean last) {
                Intrinsics.checkNotNullParameter(source, "source");
                // Skipping byteCount bytes moves the source past this payload; returning without
                // consuming it would leave those bytes unread.
                source.skip(byteCount);
                return true;
            }

            @Override // com.bratavio.core.Http2PushHandler
            public void onReset(int streamId, ErrorCode errorCode) {
                // Only the null check runs, because this handler keeps nothing per stream.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }
        }
    }
}
