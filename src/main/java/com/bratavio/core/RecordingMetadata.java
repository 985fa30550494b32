/*
 * JSON model holding a location, a recording date and a location description. Each @Key field
 * without a name is read and written under its field name, and clone and set only narrow their
 * return type.
 */
package com.bratavio.core;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class RecordingMetadata extends JsonBase {
    @Key
    private GeoLocation location;
    @Key
    private DateTime recordingDate;
    @Key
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
