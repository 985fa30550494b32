package com.bratavio.core;

import java.util.List;

/**
 * Holds an enabled flag, a name, and a list of breach items looked up by key.
 */
public interface PreferenceStore {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    String getName();

    void setName(String name);

    List<DataBreachesResponseModel> getItems(String key);
}
