/*
 * Keeps a list of listeners ordered by priority and delivers events to them either at once on the
 * caller's thread or later through BackgroundHandler. Subscribing also registers at most one
 * system broadcast receiver per event type (for type 2 it starts ConnectivityMonitor instead) and
 * keeps it in receivers. These stay registered until the last subscription is removed, and then
 * all are torn down together. Listeners are not filtered by event type: every subscription
 * receives every dispatched event, and the type given to subscribe only decides which receiver is
 * registered.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import java.util.Vector;

public class EventNotifier {
    /**
     * Kept sorted by descending priority by subscribe. Equal priorities stay in insertion order,
     * because a new entry goes only before a strictly lower one.
     */
    private Vector<Subscription> subscriptions = new Vector<>();
    /**
     * Receiver per event type, keyed by that type. registerReceivers checks for an entry here so
     * it never registers the same type twice.
     */
    private SparseArray<BroadcastReceiver> receivers = new SparseArray<>();

    private class Subscription {
        private EventListener3 listener;
        private int priority;

        public Subscription(EventListener3 listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }

        public EventListener3 getListener() {
            return listener;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * Returns 0 with no subscribers, otherwise the result of the last listener reached. A throwing
     * listener is logged and skipped, and lastResult keeps the previous listener's value, so if
     * every listener throws, the initial 3 is returned. Example: listeners returning 2 then 4 give
     * 4; if the second throws instead, 2 is returned.
     */
    private int dispatchEvent(int eventType, Object data) {
        int lastResult = 3;
        try {
            // Works on a snapshot, so listeners that subscribe or unsubscribe during delivery
            // neither change this pass nor disturb the loop index.
            Subscription[] subscriptionArray = subscriptions.toArray(new Subscription[0]);
            int length = subscriptionArray.length;
            if (length == 0) {
                return 0;
            }
            for (int i = 0; i < length; i++) {
                try {
                    lastResult = subscriptionArray[i].getListener().onEvent(eventType, data);
                    // results 1 and 5 stop the dispatch to further listeners
                    if (lastResult == 1) {
                        return 1;
                    }
                    if (lastResult == 5) {
                        return 5;
                    }
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithStackTrace("QH_NOTIFIER", 5, "error in eventNotify(qhEvent, eventObject)", e, true);
                    }
                }
            }
            return lastResult;
        } catch (Exception error) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("QH_NOTIFIER", 5, "error 2 in eventNotify(qhEvent, eventObject)", error, true);
            }
            return lastResult;
        }
    }

    /**
     * Matches by equals on the listener alone and never reads the second argument. A listener
     * already subscribed at any priority or event type therefore counts as present.
     */
    private boolean hasSubscription(EventListener3 listener, int ignored) {
        for (int i = 0; i < subscriptions.size(); i++) {
            if (listener.equals(subscriptions.elementAt(i).getListener())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 2 has only a placeholder entry and no system receiver, so it stops ConnectivityMonitor
     * and drops the entry instead of calling unregisterReceiver.
     */
    private void unregisterReceivers(int eventType) {
        if (eventType == 2) {
            ConnectivityMonitor.stopMonitoring(AppController.getAppContext());
            receivers.remove(eventType);
            return;
        }
        BroadcastReceiver receiver = receivers.get(eventType);
        if (receiver != null) {
            Logger2.logMessage("GENERAL", 1, "QhNotifier:unregisterReceivers " + eventType);
            receivers.remove(eventType);
            AppController.getAppContext().unregisterReceiver(receiver);
        }
    }

    private void registerReceivers(int eventType) {
        // Keeps at most one receiver per event type; later subscriptions for a type that is
        // already registered add only the listener.
        if (receivers.get(eventType) != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        String permission = null;
        BroadcastReceiver callStateReceiver;
        // Each branch fills the filter and picks a receiver. A type with no branch leaves the
        // receiver null, so nothing is registered or recorded, and the same type is tried again on
        // the next subscribe.
        if (eventType != 1) {
            if (eventType == 2) {
                ConnectivityMonitor.startMonitoring(AppController.getAppContext());
                // placeholder entry only marks the event as registered; nothing is registered with the system
                receivers.append(eventType, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                    }
                });
                callStateReceiver = null;
            } else if (eventType != 17) {
                if (eventType == 22) {
                    intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
                    // The highest filter priority puts this receiver first among the receivers of
                    // an ordered broadcast.
                    intentFilter.setPriority(Integer.MAX_VALUE);
                    callStateReceiver = new SmsReceiver();
                    permission = "android.permission.BROADCAST_SMS";
                } else if (eventType != 30) {
                    if (eventType != 35) {
                        if (eventType != 69) {
                            callStateReceiver = null;
                        } else {
                            intentFilter.addAction("android.intent.action.TIME_SET");
                            intentFilter.addAction("android.intent.action.DATE_CHANGED");
                            callStateReceiver = new SystemTimeChangeReceiver();
                        }
                    } else {
                        intentFilter.addAction("android.intent.action.PHONE_STATE");
                        intentFilter.addAction("android.intent.action.PHONE_STATE_EXT");
                        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
                        intentFilter.setPriority(Integer.MAX_VALUE);
                        callStateReceiver = new CallStateReceiver();
                    }
                } else {
                    intentFilter.addAction("android.intent.action.MEDIA_EJECT");
                    intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
                    intentFilter.addAction("android.intent.action.MEDIA_CHECKING");
                    intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
                    intentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
                    // Media intents carry a file URI, and a filter with no data scheme matches
                    // only intents without data, so this scheme is needed for them to arrive.
                    intentFilter.addDataScheme("file");
                    callStateReceiver = new ExternalMediaReceiver();
                }
            } else {
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
                intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                // Package intents carry a package URI, so the scheme is required for the same
                // reason.
                intentFilter.addDataScheme("package");
                callStateReceiver = new PackageChangeReceiver2();
            }
        } else {
            intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
            callStateReceiver = new AirplaneModeReceiver();
        }
        if (callStateReceiver != null) {
            receivers.append(eventType, callStateReceiver);
            // A null scheduler makes onReceive run on the main thread.
            AppController.getAppContext().registerReceiver(callStateReceiver, intentFilter, permission, null);
        }
    }

    /**
     * Removes the first subscription for this listener whatever its event type; priority is
     * unused. All receivers are dropped only once no subscriptions remain at all.
     */
    public void unsubscribe(int eventType, EventListener3 listener, int priority) {
        int size = subscriptions.size();
        for (int i = 0; i < size; i++) {
            Subscription subscription = subscriptions.elementAt(i);
            // Stops at the first equal listener, so only one subscription is removed, whatever its
            // event type.
            if (subscription.getListener().equals(listener)) {
                subscriptions.removeElementAt(i);
                if (subscriptions.size() <= 0) {
                    // Walks from the last index because unregisterReceivers removes the entry for
                    // that key, which would shift later indices if the loop went forward.
                    for (int j = receivers.size() - 1; j >= 0; j--) {
                        unregisterReceivers(receivers.keyAt(j));
                    }
                }
                return;
            }
        }
    }

    public void subscribe(int eventType, EventListener3 listener, int priority) {
        // An existing listener returns here before registerReceivers runs, so subscribing it again
        // for another event type registers no receiver for that type.
        if (hasSubscription(listener, priority)) {
            return;
        }
        registerReceivers(eventType);
        Subscription newSubscription = new Subscription(listener, priority);
        int size = subscriptions.size();
        // keep the list ordered by descending priority
        for (int i = 0; i < size; i++) {
            // Inserts before the first entry with a strictly lower priority. Example: with
            // priorities [5, 3], a new 3 passes both checks and is appended at index 2, while a
            // new 4 is inserted at index 1.
            if (priority > subscriptions.elementAt(i).getPriority()) {
                subscriptions.insertElementAt(newSubscription, i);
                return;
            }
        }
        subscriptions.addElement(newSubscription);
    }

    /**
     * Delivers synchronously on the caller's thread and returns dispatchEvent's result.
     */
    public int notifyEvent(int event, Object eventObject) {
        return dispatchEvent(event, eventObject);
    }

    public int getSubscriptionCount() {
        return subscriptions.size();
    }

    /**
     * Queues the dispatch on BackgroundHandler and returns 3 at once; the listeners' actual result
     * is discarded.
     */
    public int postEvent(final int eventType, final Object eventObject) {
        BackgroundHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(eventType, eventObject);
            }
        });
        return 3;
    }
}
