package com.bratavio.core;

/**
 * Row actions of ContactAdapter, each with the row's position and contact: the row itself, its
 * checkbox (shown on selectable rows) and its status icon (shown on removable rows).
 */
public interface ContactActionListener {
    void onPrimaryAction(int position, ContactModel contact);

    void onSecondaryAction(int position, ContactModel contact);

    void onTertiaryAction(int position, ContactModel contact);
}
