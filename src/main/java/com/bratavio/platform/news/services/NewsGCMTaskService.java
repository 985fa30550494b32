package com.bratavio.platform.news.services;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.NewsController;

/**
 * The GCM form of NewsJobService.
 */
public class NewsGCMTaskService extends GcmTaskService {

    @Override
    public int onRunTask(TaskParams taskParams) {
        NewsController.startDownloadAsync();
        return 0;
    }
}
