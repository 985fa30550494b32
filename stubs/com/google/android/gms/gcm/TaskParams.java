// A stand-in for com.google.android.gms.gcm.TaskParams (play-services-gcm is not served);
// not the real library. Only the members the app calls.
package com.google.android.gms.gcm;

public class TaskParams {
    private final String tag;

    public TaskParams(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
