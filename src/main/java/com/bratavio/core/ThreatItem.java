package com.bratavio.core;

/**
 * A threat queued for the threat prompt: the registry item, its index in the registry and whether
 * its dialog marked it handled. Two items are equal when they hold equal registry items.
 */
public class ThreatItem {
    private Object item;
    private int position;
    private boolean handled;

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThreatItem && item != null && item.equals(((ThreatItem) o).item);
    }

    @Override
    public int hashCode() {
        return item == null ? 0 : item.hashCode();
    }
}
