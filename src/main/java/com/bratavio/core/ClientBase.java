/*
 * Abstract BaseModel whose subclasses build five objects: request, handler, config, response and
 * session.
 */
package com.bratavio.core;

public abstract class ClientBase extends BaseModel {
    public abstract AdListenerBroadcaster createRequest();

    public abstract AdResponse2 createHandler();

    @Override
    public abstract AdViewController createConfig();

    public abstract Response createResponse();

    public abstract Session createSession();
}
