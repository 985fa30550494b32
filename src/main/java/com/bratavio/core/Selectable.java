/*
 * Contract for an item that exposes a list of binding models and a readable, writable selected
 * flag.
 */
package com.bratavio.core;

import java.util.List;

public interface Selectable {
    List<BindingModel> getItems();

    boolean isSelected();

    void setSelected(boolean value);
}
