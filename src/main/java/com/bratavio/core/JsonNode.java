package com.bratavio.core;

/**
 * A node of a JSON tree: an object node (JsonObjectNode) or the null node (MarkerObject).
 */
public abstract class JsonNode {
}
