/*
 * Abstract contract for supplying event and state streams, creating tasks and sessions from an
 * AdLoadRequest, and returning a configuration.
 */
package com.bratavio.core;

public abstract class ServiceFactory12 {
    public abstract EventStream<AbstractAdHolder> getEvents();
    public abstract SessionHolder2<AbstractAdHolder> getStateStream();
    public abstract ComponentRegistry createTask(AdLoadRequest request, SettingsStore2 store);
    public abstract ValueProvider createSession(AdLoadRequest request, AdTaskPair pair);
    public abstract ServiceConfig2 getConfig();
}
