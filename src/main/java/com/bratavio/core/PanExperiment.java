/*
 * Declares the string flag gads:pan:experiment_id, created with an empty default value.
 */
package com.bratavio.core;

public final class PanExperiment {
    public static final Flag3<String> panExperimentId = Flag3.create("gads:pan:experiment_id", "");
}
