/*
 * Maps threat category names to fixed integer levels, malware 1 through suspicious 4, in a public
 * mutable map.
 */
package com.bratavio.core;

import java.util.HashMap;

public class ThreatLevelMap {

    public HashMap<String, Integer> threatLevels;

    public ThreatLevelMap() {
        threatLevels = new HashMap<>();
        threatLevels.put("malware", 1);
        threatLevels.put("pua", 2);
        threatLevels.put("adware", 3);
        threatLevels.put("suspicious", 4);
    }

}
