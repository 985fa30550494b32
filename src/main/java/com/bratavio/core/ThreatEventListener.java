/*
 * Callback interface: onEvent receives each ThreatEvent, while onStarted and onStopped carry no
 * data.
 */
package com.bratavio.core;

public interface ThreatEventListener {
    void onEvent(ThreatEvent threatEvent);          
    void onStarted();    
    void onStopped();    
}
