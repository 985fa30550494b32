/*
 * Holds a JSON object's members as a name-to-node map in insertion order, with equality and
 * hashing defined by that map's contents.
 */
package com.bratavio.core;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObjectNode extends JsonNode {
    private final LinkedTreeMap<String, JsonNode> children = new LinkedTreeMap<>();

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof JsonObjectNode && ((JsonObjectNode) obj).children.equals(this.children));
    }

    @Override
    public int hashCode() {
        return this.children.hashCode();
    }

    public void addChild(String str, JsonNode node) {
        LinkedTreeMap<String, JsonNode> linkedTreeMap = this.children;
        if (node == null) {
            // A null value is stored as the marker, so getChild returns null only for absent keys;
            // an existing key is overwritten.
            node = MarkerObject.INSTANCE;
        }
        linkedTreeMap.put(str, node);
    }

    public JsonObjectNode getObject(String key) {
        // An absent key gives null; a member that is not an object throws ClassCastException.
        return (JsonObjectNode) this.children.get(key);
    }

    public JsonNode getChild(String key) {
        return this.children.get(key);
    }

    public Set<Map.Entry<String, JsonNode>> getEntries() {
        return this.children.entrySet();
    }
}
