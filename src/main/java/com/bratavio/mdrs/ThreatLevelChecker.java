package com.bratavio.mdrs;

import java.util.List;

/** The device's threat level for the dashboard shield: 1 with no threats found, 3 with threats. */
public class ThreatLevelChecker {
    private int level;

    public ThreatLevelChecker check(List<?> threats) {
        level = threats == null || threats.isEmpty() ? 1 : 3;
        return this;
    }

    public int getLevel() {
        return level;
    }
}
