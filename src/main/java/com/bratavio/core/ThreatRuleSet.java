package com.bratavio.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Collects every phone number from the alternate contacts store once, at construction.
 */
public final class ThreatRuleSet {
    public static final ThreatRuleSet.Companion COMPANION = new ThreatRuleSet.Companion(null);

    private final List<Contact> modules;
    private final Set<PhoneNumber> rules;


    public ThreatRuleSet() {
        List<Contact> contacts = AlternateContactsStore.COMPANION.getInstance().getContacts();
        modules = contacts;
        // rules is its own set, so later changes to the store don't reach it. Duplicate numbers
        // collapse to one entry.
        rules = new HashSet<>(4);
        for (Iterator<Contact> iterator = modules.iterator(); iterator.hasNext(); ) {
            Contact module_ = iterator.next();
            PhoneNumber[] numbers = module_.getPhoneNumbers();
            // A null numbers array throws here.
            Collections.addAll(rules, Arrays.copyOf(numbers, numbers.length));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }


}
