/*
 * Integer resource ids grouped by kind. The three top-level ints hold fixed literal values and are
 * not final. The nested string, layout, id and dimen classes hold final fields that copy their
 * values from R.
 */
package com.bratavio.mdrs;

public final class ResourceIds {
    /**
     * Not final, so any code can reassign these ids at runtime.
     */
    public static int phone_msg_notif_stacked_desc = 2132019426;

    public static int phone_msg_notif_stacked_title = 2132019427;
    public static int image_content_description = 2132018253;

    /** Resources of the optimize widget's screen. */
    public static final class string {
        /**
         * Each field takes R's value rather than a literal, so these ids follow R whenever the
         * resources are regenerated.
         */
        public static final int analytics_opt_widget_added = R.string.analytics_opt_widget_added;
        public static final int analytics_opt_widget_activity = R.string.analytics_opt_widget_activity;
        public static final int lbl_optwidgets_freed = R.string.lbl_optwidgets_freed;
        public static final int lbl_optwidgets_shortcut = R.string.lbl_optwidgets_shortcut;
        public static final int phone_lbl_optimizewidgets_already_optimized = R.string.phone_lbl_optimizewidgets_already_optimized;
    }

    public static final class layout {
        public static final int scr_opt_widget_activity = R.layout.scr_opt_widget_activity;
    }

    /**
     * View ids, copied from R in the same way as the other nested classes.
     */
    public static final class id {
        public static final int vgContent = R.id.vgContent;
        public static final int imgOptimizingFan = R.id.imgOptimizingFan;
        public static final int imgBackground = R.id.imgBackground;
        public static final int tvStatus = R.id.tvStatus;
        public static final int vgOptimizingViews = R.id.vgOptimizingViews;
    }

    public static final class dimen {
        public static final int dimen_optimize_widget_size = R.dimen.dimen_optimize_widget_size;
    }
}
