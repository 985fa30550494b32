/*
 * Singleton value whose only behavior is printing itself as "Active".
 */
package com.bratavio.core;

final class ActiveState implements ReservedMarker2 {

    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
