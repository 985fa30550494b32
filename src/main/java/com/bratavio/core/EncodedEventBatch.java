/*
 * Immutable message made of client info, a list of log events, network info and a log source. Each
 * getter carries a protobuf tag (1 to 4), and toByteArray hands the whole batch to
 * ProtoEncoderHolder for encoding. Instances come from the Builder: it collects events in a
 * mutable list and wraps that list read-only on build. Client and network info stay null unless
 * set, and logSource starts as an empty string.
 */
package com.bratavio.core;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Batch of log events, encoded as a protobuf message. */
public final class EncodedEventBatch {

    /**
     * Built from an untouched builder, so it has no events and null client and network info.
     */
    private static final EncodedEventBatch DEFAULT = newBuilder().build();

    private final ClientInfo clientInfo;
    private final List<LogEvent2> events;
    private final PayloadMessage networkInfo;
    private final String logSource;

    EncodedEventBatch(
            ClientInfo clientInfo,
            List<LogEvent2> events,
            PayloadMessage networkInfo,
            String logSource) {
        this.clientInfo = clientInfo;
        this.events = events;
        this.networkInfo = networkInfo;
        this.logSource = logSource;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Tags set the field numbers on the wire, not the order of these getters; events are field 2
     * although they are declared second to last.
     */
    @Protobuf(tag = 2)
    public List<LogEvent2> getEvents() {
        return events;
    }

    public byte[] toByteArray() {
        return ProtoEncoderHolder.encode(this);
    }

    @Protobuf(tag = 4)
    public String getLogSource() {
        return logSource;
    }

    @Protobuf(tag = 3)
    public PayloadMessage getNetworkInfo() {
        return networkInfo;
    }

    @Protobuf(tag = 1)
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public static final class Builder {
        private ClientInfo clientInfo = null;
        private List<LogEvent2> events = new ArrayList<LogEvent2>();
        private PayloadMessage networkInfo = null;
        private String logSource = "";

        Builder() {}

        public Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder addEvent(LogEvent2 event) {
            events.add(event);
            return this;
        }

        /**
         * The list passed in is a read-only view over this builder's own list, not a copy, so
         * events added to the same builder later also appear in batches already built.
         */
        public EncodedEventBatch build() {
            return new EncodedEventBatch(
                    clientInfo,
                    Collections.unmodifiableList(events),
                    networkInfo,
                    logSource);
        }

        public Builder setNetworkInfo(PayloadMessage networkInfo) {
            this.networkInfo = networkInfo;
            return this;
        }
    }
}
