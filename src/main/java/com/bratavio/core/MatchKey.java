/*
 * Holds a list of ShapeGroup together with a separator, a weight, a threshold, a name and a tag.
 * hashCode uses only the separator, tag and name.
 */
package com.bratavio.core;

import java.util.List;

public class MatchKey {

    private final String tag;
    private final String name;
    private final double weight;
    private final char separator;
    private final List<ShapeGroup> items;
    private final double threshold;

    public MatchKey(List<ShapeGroup> list, char separator, 
            double weight, double weight3, String tag, String tag2) {
        this.items = list;
        this.separator = separator;
        this.weight = weight;
        this.threshold = weight3;
        // The parameter names do not match the fields. weight3 sets threshold, tag sets name, and
        // tag2 sets tag.
        this.name = tag;
        this.tag = tag2;
    }

    public static int hash(char separator, String tag, String name) {
        // With separator '/' (47), a tag whose hashCode is 97 and a name whose hashCode is 98, the
        // result is (47*31 + 97)*31 + 98 = 48272. A null tag or name throws NullPointerException.
        int i = ((separator * 31) + tag.hashCode()) * 31;
        return i + name.hashCode();
    }

    @Override
    public int hashCode() {
        return hash(this.separator, this.tag, this.name);
    }

    public List<ShapeGroup> getItems() {
		return items;
	}

	public double getThreshold() {
		return threshold;
	}
}
