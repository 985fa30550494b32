package com.bratavio.platform.components.activities;

/** The field of ScrAtVitalInfo that a contact pick fills. */
enum PickTarget {
    CONTACT_BLOCK_MSG
}
