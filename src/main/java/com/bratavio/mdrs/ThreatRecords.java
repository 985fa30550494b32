package com.bratavio.mdrs;

import com.bratavio.core.ThreatRegistry;

import java.util.List;

/** The threats found on the device that are still unresolved. */
public final class ThreatRecords {
    private ThreatRecords() {
    }

    public static List<?> get() {
        return ThreatRegistry.getInstance().getThreats();
    }
}
