/*
 * Builds, at construction, the set of all phone numbers across the contacts from
 * AlternateContacts, and keeps the contact list as well.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThreatRuleSet {
    public static final ThreatRuleSet.Companion COMPANION = new ThreatRuleSet.Companion(null);

    private final List<IContact> modules;
    private final Set<IPhoneNumber> rules;


    public ThreatRuleSet() {
        List<IContact> contacts = AlternateContacts.Companion.getInstance().getContacts();
        modules = contacts;
        // Because this is a HashSet, a number shared by several contacts is stored once, as far as
        // IPhoneNumber equality allows.
        rules = new HashSet<>(4);
        for (Iterator<IContact> iterator = modules.iterator(); iterator.hasNext(); ) {
            IContact module_ = iterator.next();
            IPhoneNumber[] numbers = module_.getNumbers();
            // Adds a copy of each contact's number array, so a contact with no numbers adds
            // nothing.
            Collections.addAll(rules, Arrays.copyOf(numbers, numbers.length));
        }
    }

    /**
     * Empty companion; the public constructor that takes the marker only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }


}
