/*
 * Callback contract for a service component: attach and detach, readiness, stop, pause and resume,
 * request handling with a CompletionListener, and diagnostic dumping to a writer.
 */
package com.bratavio.core;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ServiceCallbacks {
    com.google.android.gms.common.api.internal.jiijijliillliliil onAttach(com.google.android.gms.common.api.internal.jiijijliillliliil lResolver);
    void onDetach();
    boolean isReady();
    void onStop();
    boolean onRequest(CompletionListener lDim);

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void onPause();

    void onResume();
}
