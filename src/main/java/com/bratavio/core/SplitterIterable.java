/*
 * A lazy Iterable view of a character sequence split by a StringSplitter. Each iterator call asks
 * the splitter for a new iterator, so the text is split again on every traversal. toString walks
 * one such iterator and renders the pieces as a bracketed, comma-separated list.
 */
package com.bratavio.core;

import java.io.IOException;
import java.util.Iterator;

final class SplitterIterable implements Iterable<String> {
    final StringSplitter splitter;
    final CharSequence sequence;

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        Iterator it = iterator();
        try {
            if (it.hasNext()) {
                sb.append(JoinHelper.toText((String) it.next(), ", "));
                while (it.hasNext()) {
                    sb.append((CharSequence) ", ");
                    sb.append(JoinHelper.toText((String) it.next(), ", "));
                }
            }
            sb.append(']');
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    SplitterIterable(StringSplitter splitter, CharSequence charSequence) {
        this.splitter = splitter;
        this.sequence = charSequence;
    }

    @Override // java.lang.Iterable
    public final Iterator<String> iterator() {
        return this.splitter.splitIterator(this.sequence);
    }
}
