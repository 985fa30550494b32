package com.bratavio.core;

import android.content.Context;
import android.os.Handler;

/**
 * Lazily created singleton. init must run before onStart or onStop, because scheduler is only
 * created there.
 */
public final class VolumeController {
    private static VolumeController instance;
    private float volume = 0.0F;
    private final RfHelper rfHelper;
    private final PfHelper pfHelper;
    private SensorSource sensorSource;
    private AdScheduler scheduler;

    public static VolumeController getInstance() {
        if (instance == null) {
            PfHelper pfHelper = new PfHelper();
            RfHelper rfHelper = new RfHelper();
            instance = new VolumeController(rfHelper, pfHelper);
        }

        return instance;
    }

    /**
     * Stores the volume and pushes it to every current tracker. SensorSource is fetched on the
     * first call and then reused.
     */
    public final void setVolume(float volume) {
        this.volume = volume;
        if (this.sensorSource == null) {
            this.sensorSource = SensorSource.getInstance();
        }

        for (FriendlyObstructionTracker tracker : this.sensorSource.getTrackers()) {
            tracker.getSessionDelegate().setVolume(volume);
        }
    }

    /**
     * ServiceHub starts only if the registry reports enabled after starting.
     */
    public final void onStart() {
        ManagerRegistry.getInstance().register(this);
        ManagerRegistry.getInstance().start();
        if (ManagerRegistry.getInstance().isEnabled()) {
            ServiceHub.getInstance().start();
        }

        this.scheduler.start();
    }

    public final void init(Context context) {
        LfHelper lfHelper = new LfHelper();
        Handler handler = new Handler();
        this.scheduler = new AdScheduler(handler, context, lfHelper, this, null);
    }

    /**
     * Unlike onStart, ServiceHub is stopped unconditionally.
     */
    public final void onStop() {
        ServiceHub.getInstance().stop();
        ManagerRegistry.getInstance().stop();
        this.scheduler.stop();
    }

    public VolumeController(RfHelper rfHelper, PfHelper pfHelper) {
        this.rfHelper = rfHelper;
        this.pfHelper = pfHelper;
    }

    public final float getVolume() {
        return this.volume;
    }
}
