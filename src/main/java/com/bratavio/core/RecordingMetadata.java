package com.bratavio.core;

import com.google.api.client.util.DateTime;

/**
 * clone and set return this type, so callers need no cast.
 */
public final class RecordingMetadata extends JsonBase {
    @JsonKey
    private GeoLocation location;
    @JsonKey
    private DateTime recordingDate;
    @JsonKey
    private String locationDescription;

    @Override
    public RecordingMetadata clone() {
        return (RecordingMetadata) (super.clone());
    }

    @Override
    public RecordingMetadata set(String k, Object v) {
        return (RecordingMetadata) (super.set(k, v));
    }
}
