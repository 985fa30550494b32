/*
 * Declares head and tail callbacks, each taking a jsoup node and a depth.
 */
package com.bratavio.core;

import org.jsoup.nodes.Node;

public interface NodeVisitor {
    void head(Node node, int depth);

    void tail(Node node, int depth);
}
