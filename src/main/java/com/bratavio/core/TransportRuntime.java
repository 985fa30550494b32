/*
 * A process-wide runtime that turns encoded events into requests and hands them to an Uploader.
 * initialize must run before getInstance, which otherwise throws IllegalStateException. initialize
 * builds the Dagger component once, using double-checked locking. onScanComplete stamps each event
 * with both clocks and its encoded payload, then uploads it with the caller's error callback.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class TransportRuntime implements ScanListener2 {
    /**
     * Volatile so that the unlocked null checks in initialize and getInstance see a fully built
     * component.
     */
    private static volatile RuntimeComponent instance;
    private final Clock2 uptimeClock;
    private final Uploader uploader;
    private final EventRepository eventStore;
    private final Clock2 wallClock;

    TransportRuntime(Clock2 clock, Clock2 clock2, Uploader uploader, EventRepository eventStore, InitHook initHook) {
        this.uptimeClock = clock;
        this.wallClock = clock2;
        this.uploader = uploader;
        this.eventStore = eventStore;
        // The init hook runs inside the constructor, before the runtime is available to any
        // caller.
        initHook.initialize();
    }

    private CachePolicy createRequest(EventEncoder eventEncoder) {
        // Both clocks are read when this is called, so uptime and wall time mark when the request
        // was built, not when the event happened.
        return CachePolicy.builder().setUptime(this.uptimeClock.now()).setWallTime(this.wallClock.now()).setTransportName(eventEncoder.getTransportName()).setEncodedPayload(new EncodedPayload(eventEncoder.getEncoding(), eventEncoder.encode())).setEventContext(eventEncoder.getEncoder().getEventContext()).build();
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent runtimeComponent = instance;
        if (runtimeComponent != null) {
            return runtimeComponent.getTransportRuntime();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // Once the component exists, later calls do nothing, even if they pass a different
        // context.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = DaggerRuntimeComponent.builder().context(context).build();
                }
            }
        }
    }

    public RequestFactory3 createJobInfo(TransportContext transportContext) {
        // The factory holds this runtime, so events sent through it reach onScanComplete here.
        return new EncoderFactoryImpl(getEncodings(transportContext), TransportFactory.builder().setBackendName(transportContext.getName()).setExtras(transportContext.getPayload()).build(), this);
    }

    private static Set<Encoding> getEncodings(TransportContext transportContext) {
        // A plain TransportContext supports only the "proto" encoding. An EncodedTransportContext
        // gets a read-only view of its own encodings.
        return transportContext instanceof EncodedTransportContext ? Collections.unmodifiableSet(((EncodedTransportContext) transportContext).getSupportedEncodings()) : Collections.singleton(Encoding.of("proto"));
    }

    @Override
    public void onScanComplete(EventEncoder eventEncoder, ErrorCallback errorCallback) {
        // The event context's encoding is set to the encoder's encoding before the upload, so both
        // describe the same payload format.
        this.uploader.upload(eventEncoder.getEventContext().setEncoding(eventEncoder.getEncoder().getEncoding()), createRequest(eventEncoder), errorCallback);
    }

    public EventRepository getEventStore() {
        return this.eventStore;
    }
}
