package com.bratavio.core;

/**
 * One junk entry as the phone boost junk list shows it, built from a FileItem: the group id
 * (cache, obb apk, temp files, ...), the name, the icon resource (0 for none), the size as text
 * and in bytes, whether it is selected for deletion, and the file behind it.
 */
public final class JunkDetailsUI {
    private final String id;
    private final String name;
    private final int iconRes;
    private final String sizeText;
    private final long size;
    private boolean selected;
    private final Object payload;

    public JunkDetailsUI(String id, String name, int iconRes, String sizeText, long size, boolean selected, Object payload) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.sizeText = sizeText;
        this.size = size;
        this.selected = selected;
        this.payload = payload;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSizeText() {
        return sizeText;
    }

    public long getSize() {
        return size;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Object getPayload() {
        return payload;
    }
}
