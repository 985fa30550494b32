package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class AppResources {
    public static int youtube_video_categories_arr = R.array.youtube_video_categories_arr;
    public static int youtube_video_id_categories_arr = R.array.youtube_video_id_categories_arr;
}
