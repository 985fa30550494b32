// A stand-in for com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm is not served);
// not the real library. Only the members the app calls.
package com.google.android.gms.gcm;

public class GcmNetworkManager {
    /** Result a GcmTaskService returns when its task ran successfully. */
    public static final int RESULT_SUCCESS = 0;
}
