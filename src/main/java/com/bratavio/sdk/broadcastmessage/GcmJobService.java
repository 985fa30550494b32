package com.bratavio.sdk.broadcastmessage;

public class GcmJobService extends com.google.android.gms.gcm.jiijijliillliliil {

    @Override
    public void gZ() {
    }

    @Override
    public int ijijijljiijijliil(com.google.android.gms.gcm.jjiiijliillliliil params) {
        new BroadcastMessageTask(this, Integer.parseInt(params.getTag()), null).start();
        return 0;
    }
}
