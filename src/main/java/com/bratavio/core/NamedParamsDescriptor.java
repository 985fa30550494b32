package com.bratavio.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NamedParamsDescriptor extends ParcelableRule {
    @Override
    public int hashCode() {
        // Hashes the name only; a null name gives 0.
        return getName() == null ? 0 : getName().hashCode();
    }

    public NamedParamsDescriptor(Contact contact) {
        super(contact);
    }

    @Override // com.bratavio.core.ParcelableRule
    public boolean matchesContent(Contact contact) {
        // getName() on this instance must be non-null here.
        if (!getName().equals(contact.getName()) || getRules().length != contact.getRules().length) {
            return false;
        }
        PhoneNumber[] ownRules = getRules();
        PhoneNumber[] otherRules = contact.getRules();
        // Same name and the same rules, in any order.
        Set hashSet = new HashSet<>(ownRules.length);
        Collections.addAll(hashSet, ownRules);
        for (PhoneNumber phoneNumber : otherRules) {
            if (!hashSet.contains(phoneNumber)) {
                return false;
            }
        }
        return true;
    }
}
