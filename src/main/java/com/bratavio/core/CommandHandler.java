package com.bratavio.core;

import org.json.JSONObject;

/**
 * A module of remote commands, registered in RdmController under the top-level key of the push
 * messages it handles.
 */
public interface CommandHandler {
    /** Handles a request whose payload is the value under the module's key. */
    void processRequest(RdmRequest request);

    /** The module's current details for the update-all answer; null adds nothing. */
    JSONObject getUpdateAllDetails();

    /** Applies the module's settings; a non-empty result holds what failed. */
    JSONObject applySettings(JSONObject settings);
}
