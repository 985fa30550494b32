/*
 * Gives two helpers: an equality check that delegates to Guava's Objects.equal, and a toString
 * builder named after the object's simple class name. The builder keeps name/value pairs in a
 * singly linked list that starts with an empty sentinel, appends at the tail, and renders the
 * pairs in insertion order.
 */
package com.bratavio.core;

import com.google.api.client.util.Preconditions;

public final class ObjectsHelper {
    public static boolean equal(Object a, Object b) {
        return com.google.common.base.Objects.equal(a, b);
    }

    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        private final String className;
        /**
         * holderHead is a sentinel that never holds a name or value, and the first real entry is
         * holderHead.next. holderTail starts at the sentinel, so the first add links directly
         * after it.
         */
        private ValueHolder holderHead = new ValueHolder();
        private ValueHolder holderTail = this.holderHead;
        private boolean omitNullValues;

        ToStringHelper(String className) {
            this.className = className;
        }

        public ToStringHelper add(String name, Object value) {
            return addHolder(name, value);
        }

        private ToStringHelper addHolder(String name, Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            // checkNotNull rejects a null name with NullPointerException. Returning this lets add
            // calls be chained.
            valueHolder.name = Preconditions.checkNotNull(name);
            return this;
        }

        private static final class ValueHolder {
            String name;
            ValueHolder next;
            Object value;

            private ValueHolder() {
            }
        }

        private ValueHolder newHolder() {
            ValueHolder valueHolder = new ValueHolder();
            // Linking the new node after the current tail and then moving the tail keeps appends
            // constant-time and preserves insertion order.
            this.holderTail.next = valueHolder;
            this.holderTail = valueHolder;
            return valueHolder;
        }

        @Override
        public String toString() {
            boolean omitNullValuesSnapshot = this.omitNullValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');
            String separator = "";
            // The loop starts after the sentinel. separator is empty before the first printed
            // entry and ", " afterwards, so add("x", 1).add("y", 2) on a Point gives Point{x=1,
            // y=2}.
            for (ValueHolder valueHolder = this.holderHead.next; valueHolder != null; valueHolder = valueHolder.next) {
                if (!omitNullValuesSnapshot || valueHolder.value != null) {
                    builder.append(separator);
                    String name = valueHolder.name;
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }
                    builder.append(valueHolder.value);
                    separator = ", ";
                }
            }
            builder.append('}');
            return builder.toString();
        }
    }
}
