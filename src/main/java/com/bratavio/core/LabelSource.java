/*
 * Supplies a list of label strings.
 */
package com.bratavio.core;

import java.util.List;

public interface LabelSource {
    List<String> getLabels();
}
