/*
 * Contact rule whose content matches another contact when the names are equal and the phone
 * numbers agree regardless of order. hashCode uses only the name, so contacts that match always
 * share a hash.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NamedParamsDescriptor extends ParcelableRule {
    @Override
    public int hashCode() {
        return getName() == null ? 0 : getName().hashCode();
    }

    public NamedParamsDescriptor(IContact contact) {
        super(contact);
    }

    @Override // com.bratavio.core.ParcelableRule
    public boolean matchesContent(IContact contact) {
        // Checking lengths first rejects contacts with a different number count before any set is
        // built.
        if (!getName().equals(contact.getName()) || getNumbers().length != contact.getNumbers().length) {
            return false;
        }
        IPhoneNumber[] ownRules = getNumbers();
        IPhoneNumber[] otherRules = contact.getNumbers();
        // Same name and the same rules, in any order.
        Set hashSet = new HashSet<>(ownRules.length);
        Collections.addAll(hashSet, ownRules);
        for (IPhoneNumber phoneNumber : otherRules) {
            if (!hashSet.contains(phoneNumber)) {
                return false;
            }
        }
        return true;
    }
}
