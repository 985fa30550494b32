/*
 * Process-wide registry of detected threats kept in two groups, ApplicationThreat entries and
 * everything else. Each add puts the new entry at the front of its group and rebuilds allThreats
 * as all priority entries followed by all others, and only an added ApplicationThreat triggers a
 * ThreatAlertReceiver update. Threat changes are synchronized on the registry, while listener
 * changes rely on Vector's own locking.
 */
package com.bratavio.core;

import java.util.Vector;

public class ThreatRegistry {
    private static ThreatRegistry instance;
    private int initialCapacity = 10;
    private boolean hasNewThreats = false;
    /**
     * Derived list rebuilt on every add; for example adding app A, file F, then app B gives B, A,
     * F.
     */
    private Vector allThreats = new Vector(this.initialCapacity);
    private Vector priorityThreats = new Vector();
    private Vector otherThreats = new Vector();
    private Vector<ThreatListener> listeners = new Vector<>();

    private ThreatRegistry() {
    }

    public static synchronized ThreatRegistry getInstance() {
        if (instance == null) {
            instance = new ThreatRegistry();
        }
        return instance;
    }

    private void copyInto(Vector threatsList) {
        for (int i = 0; i < threatsList.size(); i++) {
            Object element = threatsList.elementAt(i);
            this.allThreats.addElement(element);
        }
    }

    /**
     * Duplicates by equals are not re-added, yet the combined list is still rebuilt. Adding a
     * non-application threat sets hasNewThreats to false, so the update is scheduled only after an
     * ApplicationThreat. Any exception is logged and swallowed.
     */
    public synchronized void addThreat(Object threatId) {
        try {
            if (threatId instanceof ApplicationThreat) {
                if (!this.priorityThreats.contains(threatId)) {
                    this.priorityThreats.insertElementAt(threatId, 0);
                    this.hasNewThreats = true;
                }
            } else if (!this.otherThreats.contains(threatId)) {
                this.otherThreats.insertElementAt(threatId, 0);
                this.hasNewThreats = false;
            }
            this.allThreats.removeAllElements();
            copyInto(this.priorityThreats);
            copyInto(this.otherThreats);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SCANNER", 1, "Pushed new threat to ThreatNotificationHandler");
            }
            if (this.hasNewThreats) {
                ThreatAlertReceiver.getInstance().scheduleUpdate();
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }
    }

    /**
     * Removal from the groups happens only when the entry was found in allThreats.
     */
    public synchronized void removeThreat(Object threatId) {
        if (this.allThreats.removeElement(threatId)) {
            this.priorityThreats.removeElement(threatId);
            this.otherThreats.removeElement(threatId);
        }
    }

    /**
     * Adding the same listener twice keeps a single entry.
     */
    public void addListener(ThreatListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(ThreatListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    public synchronized void removeThreatEntry(Object o) {
        if (this.allThreats.removeElement(o)) {
            this.priorityThreats.removeElement(o);
            this.otherThreats.removeElement(o);
        }
    }

    /**
     * Returns the live vector, so callers see later rebuilds and share it with this registry.
     */
    public Vector getThreats() {
        return this.allThreats;
    }
}
