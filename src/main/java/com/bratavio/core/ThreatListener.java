package com.bratavio.core;

/**
 * An entry that ThreatRegistry keeps beside its threats (a risky app found by the vulnerability
 * scan).
 */
public interface ThreatListener {
}
