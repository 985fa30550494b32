package com.bratavio.platform.components.activities;

/** The row of ScrAtSimChgNotification that a contact pick fills. */
enum ContactSlot {
    CONTACT_ONE,
    CONTACT_TWO
}
