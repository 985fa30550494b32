package com.bratavio.platform.hackmonitor.backend;

import java.io.Serializable;

/**
 * One breach found for the checked e-mail, as the breach lookup hands it on with event 131. Lists
 * of these travel in Bundles (putSerializable), hence Serializable; the callers read no field.
 */
public class DataBreachResponse implements Serializable {
}
