/*
 * Static, non-final int ids for a navigation host container and for a sliding pane layout and its
 * detail container.
 */
package com.bratavio.core;

public final class ContainerIds {
    public static int nav_host_fragment_container = 2131363030;
    public static int sliding_pane_detail_container = 2131363566;
    public static int sliding_pane_layout = 2131363567;
}
